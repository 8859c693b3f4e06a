/*
 * Extends the linkage service with a nullable per-window selection query.
 */
package app.play.config

import com.dalvotra.dhplayer.extension.service.ILinkageService

interface PlayWindowLinkage : ILinkageService {
    fun isWindowSelected(winIndex: Int): Boolean?
}
