/*
 * Packs key id/value pairs into byte records. Each record is a single byte set to 1, then the
 * Base64-decoded id bytes, then the Base64-decoded key bytes. encodeKey returns one record as
 * Base64 text, buildKeyBytes returns the raw record, and encodeKeys joins the records for a list
 * in order and Base64-encodes the whole. Both string results have newlines removed.
 */
package playback.support

import android.text.TextUtils
import com.android.business.entity.VictoryKey
import util.Base64Utils

object VictoryKeyEncoder {
    @JvmStatic
    fun encodeKey(encryptId: String?, encryptKey: String?): String {
        // If either input is null or empty, the result is an empty string and no record is built.
        val content = if (
            TextUtils.isEmpty(encryptId) ||
            TextUtils.isEmpty(encryptKey)
        ) {
            ""
        } else {
            val idBytes = Base64Utils.base64Decode(encryptId)
            val keyBytes = Base64Utils.base64Decode(encryptKey)
            // For example, 16 id bytes and 32 key bytes give 49 bytes: byte 0, the id at 1..16 and
            // the key at 17..48.
            val outKey = ByteArray(idBytes.size + keyBytes.size + 1).apply {
                this[0] = 1
                idBytes.forEachIndexed { i, byte -> this[i + 1] = byte }
                keyBytes.forEachIndexed { i, byte -> this[i + idBytes.size + 1] = byte }
            }
            Base64Utils.encode(outKey)
        }
        // Removes any line breaks from the encoder output, so the result is a single line.
        return Regex("\n").replace(content, "")
    }

    @JvmStatic
    fun buildKeyBytes(encryptId: String?, encryptKey: String?): ByteArray? {
        if (
            TextUtils.isEmpty(encryptId) ||
            TextUtils.isEmpty(encryptKey)
        ) {
            // Callers such as encodeKeys treat null as "skip this pair".
            return null
        }
        val idBytes = Base64Utils.base64Decode(encryptId)
        val keyBytes = Base64Utils.base64Decode(encryptKey)
        val combined = ByteArray(idBytes.size + keyBytes.size + 1).apply {
            this[0] = 1
            idBytes.forEachIndexed { i, byte -> this[i + 1] = byte }
            keyBytes.forEachIndexed { i, byte -> this[i + idBytes.size + 1] = byte }
        }
        return combined
    }

    @JvmStatic
    fun encodeKeys(keys: List<VictoryKey>): String {
        val entries = mutableListOf<ByteArray>()
        var totalLength = 0
        // Pairs with a missing id or value are dropped, so an empty list, or a list of only such
        // pairs, encodes a zero-length array.
        keys.forEach { key ->
            val bytes = buildKeyBytes(key.vkId, key.vkValue)
            if (bytes != null) {
                entries.add(bytes)
                totalLength += bytes.size
            }
        }
        // totalLength counts only the kept records, so the copies below fill the buffer exactly,
        // one record after another with no gaps.
        val outKey = ByteArray(totalLength)
        var offset = 0
        entries.forEach { entry ->
            entry.forEachIndexed { innerIndex, byte ->
                outKey[offset + innerIndex] = byte
            }
            offset += entry.size
        }
        val content = Base64Utils.encode(outKey)
        return Regex("\n").replace(content, "")
    }
}
