/*
 * Draws a rounded, shadowed card whose children stack from the top and start edge, and a preview
 * that shows it holding one text line with a logging click handler.
 */
package vn.pelrevex.android.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import vn.pelrevex.common.log.LogHelper

@Composable
fun MegaCard(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // One shape object feeds both the shadow and the background, so the shadow outline matches the
    // rounded fill.
    val shape = RoundedCornerShape(6.dp)
    // Modifier order counts: the shadow is laid first, the background fills inside it, and
    // clickable is always applied, so with a null onClick a tap simply invokes nothing.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .shadow(
                3.dp,
                shape,
                ambientColor = MaterialTheme.colors.onSecondary,
                spotColor = MaterialTheme.colors.onPrimary,
            )
            .background(
                color = Color.Red,
                shape = shape,
            )
            .clickable(onClick = { onClick?.invoke() })
    ) {
        // Runs the caller's content in ColumnScope, so it can use column-only modifiers such as
        // weight.
        content()
    }
}

@Preview
@Composable
fun MegaCardPreview() {
    MaterialTheme {
        Scaffold {
            MegaCard(
                { Text(text = "Hello Jordan") },
                onClick = {
                    LogHelper.logDebug("Clicked")
                }
            )
        }
    }
}
