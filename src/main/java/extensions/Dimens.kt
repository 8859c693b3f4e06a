package extensions

import utils.ScreenUtils

/** This many dp in pixels. */
val Int.dp: Int
    get() = ScreenUtils.dp(this)
