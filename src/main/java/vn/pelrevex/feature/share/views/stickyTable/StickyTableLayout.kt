package vn.pelrevex.feature.share.views.stickyTable

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.share.R

/**
 * Four tables laid out as a grid: A is the fixed top-left cell, B the header row (scrolls
 * horizontally), C the first column (scrolls vertically) and D the body (scrolls both ways, kept
 * in step with B and C).
 */
class StickyTableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    interface StickyTableLayoutListener {
        fun onStickyRowClicked(position: Int)
    }

    var listener: StickyTableLayoutListener? = null

    fun setStickyTableLayoutListener(listener: StickyTableLayoutListener?) {
        this.listener = listener
    }

    /**
     * Components of StickyTableLayout
     */
    var tableA: TableLayout? = null
    private var tableB: TableLayout? = null
    var tableC: TableLayout? = null
    var tableD: TableLayout? = null
    var horizontalScrollViewB: HorizontalScrollView? = null
    var horizontalScrollViewD: HorizontalScrollView? = null
    var scrollViewC: ScrollView? = null
    var scrollViewD: ScrollView? = null

    /**
     * Constant that define TableLayout's Cell height and width
     */
    val STICKY_ROW_HEIGHT = 100
    val STICKY_COLUMN_WIDTH = 300
    val STICKY_DATA_HEIGHT = 120
    val STICKY_TEXT_COLOR = ContextCompat.getColor(context, R.color.colorDarkGrey)
    val STICKY_BACKGROUND_COLOR = ContextCompat.getColor(context, R.color.colorTableHeader)

    /**
     * Data (Title for TableA, B)
     */
    private var headers: Array<Int> = arrayOf()
    var tableDataRowItems: List<StickyTableDataRowItem> = emptyList()
    /**
     * Sized from headers while headers is still empty, so it starts with length 0;
     * calculateHeaderCellWidths replaces it once data arrives.
     */
    var headerCellsWidth: IntArray = IntArray(headers.size)

    init {
        initComponents()
        setComponentsId()
        // Tags must be set before any scroll event, because onScrollChanged casts tag to String
        // and picks its partner view by comparing tag text.
        setScrollViewAndHorizontalScrollViewTag()
        // Add the tables and HorizontalScrollView to their scroll containers
        horizontalScrollViewB?.addView(tableB)
        scrollViewC?.addView(tableC)
        scrollViewD?.addView(horizontalScrollViewD)
        horizontalScrollViewD?.addView(tableD)
        addComponentToMainLayout()
    }

    private fun initComponents() {
        tableA = TableLayout(context)
        tableB = TableLayout(context)
        tableC = TableLayout(context)
        tableD = TableLayout(context)
        horizontalScrollViewB = MyHorizontalScrollView(context)
        horizontalScrollViewD = MyHorizontalScrollView(context)
        scrollViewC = MyScrollView(context)
        scrollViewD = MyScrollView(context)
        // Set Property
        tableA?.setBackgroundColor(Color.LTGRAY)
        horizontalScrollViewB!!.setBackgroundColor(Color.LTGRAY)
        horizontalScrollViewB?.isHorizontalScrollBarEnabled = false
        horizontalScrollViewD?.isHorizontalScrollBarEnabled = false
        scrollViewC?.isVerticalScrollBarEnabled = false
        scrollViewD?.isVerticalScrollBarEnabled = false
    }

    private fun setComponentsId() {
        // The RIGHT_OF and BELOW rules in addComponentToMainLayout look up these ids, so they must
        // be set before it runs and be distinct among the children.
        tableA?.id = 1
        horizontalScrollViewB?.id = 2
        scrollViewC?.id = 3
        scrollViewD?.id = 4
    }

    private fun setScrollViewAndHorizontalScrollViewTag() {
        horizontalScrollViewB?.tag = "horizontal scroll view b"
        horizontalScrollViewD?.tag = "horizontal scroll view d"
        scrollViewC?.tag = "scroll view c"
        scrollViewD?.tag = "scroll view d"
    }

    /**
     * - Add component to Main Layout
     */
    private fun addComponentToMainLayout() {
        // Component B
        val componentB = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RIGHT_OF, tableA!!.id)
        }

        // Component C
        val componentC = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(BELOW, tableA!!.id)
        }

        // Component D
        val componentD = RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RIGHT_OF, scrollViewC!!.id)
            addRule(BELOW, horizontalScrollViewB!!.id)
        }

        // Add all the components to MainLayout
        addView(tableA)
        addView(horizontalScrollViewB, componentB)
        addView(scrollViewC, componentC)
        addView(scrollViewD, componentD)
    }

    /**
     * - Add Component to TableA
     * - Remove old data if exits then add new data
     */
    private fun addTableRowToTableA() {
        tableA?.apply {
            // Old rows are removed first so repeated calls do not stack rows; later steps always
            // read child 0 as the header row.
            removeAllViews()
            addView(componentATableRow())
        }
    }

    /**
     * Add component to TableB
     * - Remove old data if exits then add new data
     */
    private fun addTableRowToTableB() {
        tableB?.apply {
            removeAllViews()
            addView(componentBTableRow())
        }
    }

    /**
     * Create dynamic row for TableA
     */
    private fun componentATableRow(): TableRow {
        val tableRow = TableRow(context)
        val layoutParams = TableRow.LayoutParams(
                STICKY_COLUMN_WIDTH, STICKY_ROW_HEIGHT
        )
        // The 2px right and bottom margins let the light grey background show through as grid
        // lines between cells.
        layoutParams.setMargins(0, 0, 2, 2)
        // get header title from index 0
        val title = if (headers.isEmpty()) "" else context.getString(headers[0])
        val textView = headerTextView(title)
        textView.layoutParams = layoutParams
        textView.setBackgroundColor(STICKY_BACKGROUND_COLOR)
        textView.setTextColor(STICKY_TEXT_COLOR)
        tableRow.addView(textView)
        return tableRow
    }

    /**
     * - Create dynamic row for TableB
     * - Set column titles
     * - Set columns width and height
     */
    private fun componentBTableRow(): TableRow {
        val tableRow = TableRow(context)
        var rowCount = headers.size
        val layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(0, 0, 2, 2)

        var i = 0
        // B holds every header except the first, which goes to A. With 5 headers, B gets 4 cells
        // titled headers[1] to headers[4]. With empty headers rowCount becomes -1 and no cell is
        // added.
        rowCount -= 1
        while (i < rowCount) {
            // get header title from index 1
            val title = if (headers.isEmpty()) "" else context.getString(headers[i + 1])
            val textView = headerTextView(title)
            textView.layoutParams = layoutParams
            textView.setBackgroundColor(STICKY_BACKGROUND_COLOR)
            textView.setTextColor(STICKY_TEXT_COLOR)
            textView.setPadding(10, 0, 10, 0)
            tableRow.addView(textView)
            i++
        }
        return tableRow
    }

    /**
     * - Add data dynamic data Table C and D
     * - Set columns width and height
     */

    private fun generateTableCAndTableD() {
        tableC?.removeAllViews()
        tableD?.removeAllViews()
        for ((i, tableDataRowItem) in tableDataRowItems.withIndex()) {
            val tableRowForTableC = tableRowForTableC(tableDataRowItem)
            val tableRowForTableD = taleRowForTableD(tableDataRowItem)
            tableRowForTableC.setBackgroundColor(Color.LTGRAY)
            tableRowForTableD.setBackgroundColor(Color.LTGRAY)
            // Only D rows take clicks; the position passed is the row's index in
            // tableDataRowItems.
            tableRowForTableD.setOnClickListener {
                LogHelper.logDebug("clicked on table D: $i, $listener")
                listener?.onStickyRowClicked(i)
            }
            tableC?.addView(tableRowForTableC)
            tableD?.addView(tableRowForTableD)

        }
    }

    /**
     * Create a TableRow from the first item of the row data.
     * It will be added to `tableC`.
     */
    private fun tableRowForTableC(tableDataRowItem: StickyTableDataRowItem): TableRow {
        val layoutParams = TableRow.LayoutParams(
                STICKY_COLUMN_WIDTH, STICKY_DATA_HEIGHT
        )
        layoutParams.setMargins(0, 0, 2, 2)

        val tableRow = TableRow(context)
        // Each row needs at least one item, because first() throws on an empty list.
        val textView = bodyTextView(tableDataRowItem.items.first())
        textView.setBackgroundColor(STICKY_BACKGROUND_COLOR)
        textView.setTextColor(STICKY_TEXT_COLOR)
        textView.gravity = Gravity.CENTER_VERTICAL
        tableRow.addView(textView, layoutParams)
        return tableRow
    }

    /**
     * Create a dynamic table row for TableD
     */
    private fun taleRowForTableD(taleRowItem: StickyTableDataRowItem): TableRow {
        val tableRow = TableRow(context)
        // D's column count comes from B's cell count, so every row needs at least headers.size
        // items, and items after the first must be Strings for the cast.
        val rowCount = (tableB?.getChildAt(0) as TableRow).childCount
        var x = 0
        while (x < rowCount) {
            // Each body column takes the measured width of its header cell, so B and D columns
            // line up; headerCellsWidth must be computed before these rows are built.
            val layoutParams = TableRow.LayoutParams(headerCellsWidth[x + 1], LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(0, 0, 2, 2)
            val textToShow = taleRowItem.items[x + 1]
            val textView = bodyTextView(textToShow)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setBackgroundColor(STICKY_BACKGROUND_COLOR)
            textView.setTextColor(STICKY_TEXT_COLOR)
            tableRow.addView(textView, layoutParams)
            ++x
        }
        return tableRow
    }


    /**
     * @Return: Dynamic Text View for Table C and D
     */
    private fun bodyTextView(label: String): TextView {
        val textView = TextView(context)
        textView.setBackgroundColor(Color.WHITE)
        textView.text = label
        textView.gravity = Gravity.LEFT
        textView.setPadding(5, 5, 5, 5)
        return textView
    }


    /**
     * Dynamic TextView for TableA and TableB
     * This method will create header title
     * for Table A and Table B
     */
    private fun headerTextView(label: String): TextView {
        val textView = TextView(context)
        textView.setBackgroundColor(Color.WHITE)
        textView.text = label
        textView.gravity = Gravity.CENTER
        textView.setPadding(5, 5, 5, 5)
        return textView
    }

    /**
     * Resize header height (Height of TableA cell,
     * and TableB cell should be same),
     * we compute which cell has the maximum
     * height, then set this height to other cell
     */
    private fun resizeHeaderHeight() {
        val tableRowA = tableA?.getChildAt(0) as TableRow
        val tableRowB = tableB?.getChildAt(0) as TableRow
        val heightA = viewHeight(tableRowA)
        val heightB = viewHeight(tableRowB)
        // The shorter row is stretched to the taller one. If A measures 100 and B 140, row A is
        // set to 140. When they are equal, B is given the same height.
        val productRow = if (heightA >= heightB) tableRowB else tableRowA
        val height = if (heightA <= heightB) heightB else heightA
        matchLayoutHeight(productRow, height)
    }

    /**
     * Resize body table row height
     * (Height of TableC rows
     * and TableD rows should be equal)
     */
    private fun resizeBodyTableRowHeight() {
        val bodyRowCount = tableC!!.childCount
        for (x in 0 until bodyRowCount) {
            val tableRowLeft = tableC!!.getChildAt(x) as TableRow
            val tableRowRight = tableD!!.getChildAt(x) as TableRow
            val heightLeft = viewHeight(tableRowLeft)
            val heightRight = viewHeight(tableRowRight)
            val productRow = if (heightLeft >= heightRight) tableRowRight else tableRowLeft
            val height = if (heightLeft <= heightRight) heightRight else heightLeft
            matchLayoutHeight(productRow, height)
        }
    }

    /**
     * We will get every table row
     * (TableA, B, C, D)
     * then we will get every row cell and
     * set that its height = input parameter height
     */
    private fun matchLayoutHeight(
            tableRow: TableRow,
            height: Int
    ) {
        val tableRowChildCount = tableRow.childCount

        // A single-cell row has no sibling to compare with, so its one cell is sized directly.
        if (tableRow.childCount == 1) {
            val view = tableRow.getChildAt(0)
            val params = view.layoutParams as TableRow.LayoutParams
            params.apply {
                // Vertical margins are subtracted so that cell plus margins fills the row. A
                // height of 120 with margins 0 and 2 gives 118.
                this.height = height - (bottomMargin + topMargin)
            }
            return
        }

        // Loop through every cell of table row
        for (i in 0 until tableRowChildCount) {
            val view = tableRow.getChildAt(i)
            val params = view.layoutParams as TableRow.LayoutParams
            // If it is not the highest cell then
            // set its height = height dimension

            if (!isTheHighestLayout(tableRow, i)) {
                params.apply {
                    this.height = height - (bottomMargin + topMargin)
                }
                return
            }
        }

    }

    /**
     * @return: whether the cell at layoutPosition is the highest in the row
     */
    private fun isTheHighestLayout(
            tableRow: TableRow,
            layoutPosition: Int
    ): Boolean {
        var maxHeight = 0
        var realPosition = -1
        var y = 0
        val childCount = tableRow.childCount
        while (y < childCount) {
            val child = tableRow.getChildAt(y)
            val y1 = viewHeight(child)
            // The strict comparison keeps the first of several equally tall cells. If every cell
            // measures 0, realPosition stays -1 and no position counts as highest.
            if (maxHeight < y1) {
                maxHeight = y1
                realPosition = y
            }
            ++y
        }
        return realPosition == layoutPosition
    }

    /**
     * @return: height dimension of any View (child of StickyTableLayout)
     */
    private fun viewHeight(view: View): Int {
        // Measuring with UNSPECIFIED gives the view's natural size regardless of its parent, so
        // this works before any layout pass.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight
    }

    /**
     * @return: width dimension of any View (child of StickyTableLayout)
     */
    private fun viewWidth(view: View): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredWidth
    }

    /**
     * Calculate headerCellsWidth:
     * - This array use to generate column width dynamically from data set
     */
    private fun calculateHeaderCellWidths() {
        // Index 0 comes from A's single cell and indexes 1 onward from B's cells, giving
        // headers.size entries. Headers must not be empty: A always has one cell, so the loop
        // would write index 0 into an empty array.
        headerCellsWidth = IntArray(headers.size)
        val viewGroupA = tableA?.getChildAt(0) as TableRow
        val viewGroupB = tableB?.getChildAt(0) as TableRow
        val childCount = viewGroupA.childCount + viewGroupB.childCount
        var index = 0
        while (index < childCount) {
            if (index == 0) {
                val view = viewGroupA.getChildAt(index)
                headerCellsWidth[index] = viewWidth(view)
            } else {
                val view = viewGroupB.getChildAt(index - 1)
                headerCellsWidth[index] = viewWidth(view)
            }
            index++
        }
    }

    /**
     * clear table
     * Remove all data if exits
     */
    fun clearTable() {
        // Only views are removed; headers and tableDataRowItems stay until the next
        // displayTableWithData call.
        tableA?.removeAllViews()
        tableB?.removeAllViews()
        tableC?.removeAllViews()
        tableD?.removeAllViews()
    }

    /**
     * Present data using StickyTableLayout
     */
    fun displayTableWithData(data: StickyTableData) {
        this.headers = data.headerTitles
        this.tableDataRowItems = data.rowItems

        // Order matters. Header rows must exist before they are resized and measured, widths must
        // be known before D rows are built, and body rows are matched only after both C and D are
        // filled.
        addTableRowToTableA()
        addTableRowToTableB()
        resizeHeaderHeight()
        calculateHeaderCellWidths()
        generateTableCAndTableD()
        resizeBodyTableRowHeight()
    }

    /**
     * Customization HorizontalScrollView
     */
    inner class MyHorizontalScrollView(context: Context) : HorizontalScrollView(context) {
        protected override fun onScrollChanged(
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
        ) {
            // The cast fails if the tag is missing; the init block sets the tags.
            val s = tag as String

            if (s.equals("horizontal scroll view b", ignoreCase = true)) {
                // Mirroring B's offset onto D calls D's onScrollChanged, which sets B to the same
                // offset. View.scrollTo only reports a change when the position differs, so this
                // does not loop.
                horizontalScrollViewD!!.scrollTo(l, 0)
            } else {
                // Any tag other than B's is treated as D.
                horizontalScrollViewB!!.scrollTo(l, 0)
            }
        }
    }

    /**
     * Customization ScrollView
     */
    inner class MyScrollView(context: Context) : ScrollView(context) {
        protected override fun onScrollChanged(
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
        ) {
            val s = tag as String

            if (s.equals("scroll view c", ignoreCase = true)) {
                // Same mirroring as the horizontal pair, on the vertical axis between C and D.
                scrollViewD!!.scrollTo(0, t)
            } else {
                scrollViewC!!.scrollTo(0, t)
            }
        }
    }

}
