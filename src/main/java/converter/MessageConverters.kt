package converter

import com.pelmevex.app73284.qfim.entity.EmSyncMessage
import com.pelmevex.app73284.qfim.sync.EmMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * The converters of synced former-IM (Easemob) messages, one per message type (qfim.sync.ConverterRegistry).
 * Media and command messages keep their body fields (url, thumb, length, action ...) in the ext of the
 * converted message.
 */
private fun EmSyncMessage.keepBody(vararg keys: String): EmSyncMessage {
    for (key in keys) {
        if (body.containsKey(key) && !ext.containsKey(key)) {
            ext[key] = body[key]
        }
    }
    return this
}

class TextMessageConverter : EmMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == "txt"

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}

class CmdMessageConverter : EmMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == "cmd"

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage.keepBody("action"))
}

/** Pictures, and files (shown as pictures). */
class ImageMessageConverter : EmMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == "img" || emMessage.type == "file"

    override fun convert(emMessage: EmSyncMessage): QfMessage =
        toQfMessage(emMessage.keepBody("url", "thumb", "filename", "size", "file_length"))
}

class VoiceMessageConverter : EmMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == "audio"

    override fun convert(emMessage: EmSyncMessage): QfMessage =
        toQfMessage(emMessage.keepBody("url", "length", "file_length"))
}

class VideoMessageConverter : EmMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == "video"

    override fun convert(emMessage: EmSyncMessage): QfMessage =
        toQfMessage(emMessage.keepBody("url", "thumb", "length", "file_length"))
}

/** Locations and the app's own custom messages. */
class CustomMessageConverter : EmMessageConverter() {
    override fun accepts(emMessage: EmSyncMessage) = emMessage.type == "loc" || emMessage.type == "custom"

    override fun convert(emMessage: EmSyncMessage): QfMessage =
        toQfMessage(emMessage.keepBody("lat", "lng", "addr", "customEvent", "customExts"))
}
