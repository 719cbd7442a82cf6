/*
 * Turns an IM message into its one-line preview text: images, voice, video and location become
 * bracketed labels, and any other type falls back to the message's own content.
 */
package com.pelmevex.app73284.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;

/**
 * 消息预览工具类
 */
public class MessagePreviewUtils {
    
    /**
     * 根据消息类型获取文本预览
     */
    public static String getMessagePreview(QfMessage message) {
        switch (message.getType()) {
            case 2: // 图片
                // An image URL containing "bigface" gets the sticker label instead of the picture
                // label. The content object is cast to QfImageMessageContent, so type 2 messages
                // must carry that class.
                if (((QfImageMessageContent) message.getContentObject()).getUrl().contains("bigface")) {
                    return "[表情]";
                } else {
                    return "[图片]";
                }
                
            case 3: // 语音
                return "[语音]";
                
            case 4: // 视频
                return "[视频]";
                
            case 5: // 位置
                return "[位置]";
                
            default: // 文本或其他类型
                return message.getContent();
        }
    }
}
