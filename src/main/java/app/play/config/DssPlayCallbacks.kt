/*
 * Implements ActionHandler by handing each action to a DSSPlayComponentAbilityIndex launcher:
 * openPage starts the local file activity, openUri starts local playback with the uri, and
 * handleUri starts the photo browser with the uri.
 */
package app.play.config

import android.content.Context
import com.dalvotra.dss.play.ability.DSSPlayComponentAbilityIndex
import floating.ActionHandler

class DssPlayCallbacks : ActionHandler {
    override fun openPage(context: Context) =
        DSSPlayComponentAbilityIndex.startLocalFileActivity(context)

    override fun openUri(context: Context, uri: String) =
        DSSPlayComponentAbilityIndex.startLocalPlayBackActivity(context, uri)

    override fun handleUri(context: Context, uri: String) =
        DSSPlayComponentAbilityIndex.startPhotoBrowserActivity(context, uri)
}
