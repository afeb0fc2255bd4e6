package unnamed

import android.content.Context

/** The intro's pages: the same pages as the tutorial's, given titles before details. */
class SliderPagerAdapter(context: Context, images: ArrayList<Int>, titles: ArrayList<String>, details: ArrayList<String>) :
    StepPagerAdapter(context, images, details, titles)
