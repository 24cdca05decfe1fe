/*
 * Pages of the download management screen, one per tab title: page 0 is the downloaded-file list
 * and page 1 the download-task list.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.management.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import vn.pelrevex.feature.camera.ui.downloadVideo.fileList.DownloadFileListFragment
import vn.pelrevex.feature.camera.ui.downloadVideo.taskList.DownloadTaskListFragment

class ViewPagerAdapter(
    activity: FragmentActivity,
    private val titles: List<String>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DownloadFileListFragment()
        else -> DownloadTaskListFragment()
    }
}
