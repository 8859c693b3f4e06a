/*
 * Shows either the vertical fragment or a horizontal controller in the root fragment's child
 * manager, and sets the window's fullscreen flags to match. The horizontal controller is created
 * on the first switchTo call and then reused.
 */
package player.floating

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvotra.dhplayer.extension.ui.LiveViewHorizontalControllerFragment
import com.dalvotra.dhplayer.extension.ui.PlaybackHorizontalControllerFragment
import com.dalvotra.dhplayer.extension.ui.base.HorizontalControllerFragment
import floating.PlayerConfig

/**
 * 横竖屏切换控制器
 */
class HorizontalControllerSwitcher(
    private val rootFragment: Fragment,
    private val verticalFragment: Fragment,
    private val horizontalContainerId: Int,
    private val mode: PlayerConfig.PlayMode
) {
    private val activity: FragmentActivity?
        get() = rootFragment.activity
    private val childFragmentManager: FragmentManager
        get() = rootFragment.childFragmentManager

    private var horizontalController: HorizontalControllerFragment? = null


    fun switchTo(horizontal: Boolean) {
        // Does nothing while the root fragment has no activity, because the window flags below
        // need one.
        activity ?: return
        val transaction = childFragmentManager.beginTransaction()

        // LIVE_VIEW mode gets the live-view controller and any other mode gets the playback one;
        // it is added to horizontalContainerId in the same transaction that shows or hides it.
        if (horizontalController == null) {
            horizontalController = if (PlayerConfig.PlayMode.LIVE_VIEW == mode)
                LiveViewHorizontalControllerFragment()
            else PlaybackHorizontalControllerFragment()
            transaction.add(horizontalContainerId, horizontalController!!)
        }

        val window = activity!!.window
        if (horizontal) {
            // Landscape commits synchronously with commitNow, so the controller is already shown
            // when the fullscreen flag is set, while portrait uses an asynchronous commit.
            transaction.hide(verticalFragment)
                .show(horizontalController!!)
                .commitNow()
            // Each branch sets one of FULLSCREEN and FORCE_NOT_FULLSCREEN and clears the other, so
            // the two flags are never both set.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } else {
            transaction.hide(horizontalController!!)
                .show(verticalFragment)
                .commit()
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
