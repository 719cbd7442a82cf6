/*
 * Turns a synced message into a QfMessage by asking each registered converter whether it accepts
 * the message and letting the accepting converter build the result.
 */
package com.pelmevex.app73284.qfim.sync

import com.pelmevex.app73284.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.CmdMessageConverter
import converter.TextMessageConverter
import converter.VideoMessageConverter
import converter.CustomMessageConverter
import converter.ImageMessageConverter
import converter.VoiceMessageConverter

object ConverterRegistry {

    var converters: MutableList<EmMessageConverter> = mutableListOf()

    var customConverter: CustomMessageConverter = CustomMessageConverter()

    /**
     * Insertion order sets precedence, because convertMessage keeps the result of the last
     * converter that accepts.
     */
    init {
        //这里是顺序比较
        converters.add(TextMessageConverter())
        converters.add(CmdMessageConverter())
        converters.add(ImageMessageConverter())
        converters.add(VoiceMessageConverter())
        converters.add(VideoMessageConverter())
        converters.add(CustomMessageConverter())
    }

    fun convertMessage(emMessage: EmSyncMessage): QfMessage? {
        var message: QfMessage? = null
        // Every converter is checked with no early exit, so when several accept, the one added
        // latest wins; null is returned only if none accepts.
        for (converter in converters) {
            if (converter.accepts(emMessage)) {
                message = converter.convert(emMessage)
            }
        }
        return message
    }
}
