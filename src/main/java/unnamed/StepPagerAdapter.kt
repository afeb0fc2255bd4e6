/*
 * Builds ViewPager pages from three parallel lists. getCount is the image count, and
 * instantiateItem inflates pager_step, fills its image, title and detail from one index, and adds
 * the page to the container. The titles and details lists need at least as many entries as images,
 * or a later page throws.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.video.downloader.vitmate.allvideodownloader.video.player.R

/** Pages of a tutorial: page i shows images[i], titles[i] and details[i]. */
open class StepPagerAdapter(
    private val context: Context,
    private val images: ArrayList<Int>,
    private val details: ArrayList<String>,
    private val titles: ArrayList<String>
) : PagerAdapter() {
    override fun getCount() = images.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * The inflated view itself is the page key that instantiateItem returns, so it is matched by
     * identity and is what destroyItem removes.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.pager_step, container, false)
        page.findViewById<ImageView>(R.id.stepImage).setImageResource(images[position])
        page.findViewById<TextView>(R.id.stepTitle).text = titles[position]
        page.findViewById<TextView>(R.id.stepDetail).text = details[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
