// Stand-in for the views that the Kotlin Android Extensions plugin generates for layout activity_play_help.
package kotlinx.android.synthetic.main.activity_play_help

import android.app.Activity
import android.webkit.WebView
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.ui.title.CommonTitle

val Activity.webview: WebView get() = findViewById(R.id.webview)!!

val Activity.commonTitle: CommonTitle get() = findViewById(R.id.commonTitle)!!
