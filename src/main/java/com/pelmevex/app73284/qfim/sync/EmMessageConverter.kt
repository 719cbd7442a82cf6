/*
 * Base for converters that turn a synced message into a QfMessage. Subclasses decide which
 * messages they accept and how to convert them, and toQfMessage gives them a shared mapping of
 * chat type, message type, direction, statuses and an ext JSON string. The ext JSON is filled
 * first from renamed ext keys through putIfNotEmpty, then from the remaining keys through
 * copyExtraFields. Group recipients are looked up in GroupNameCache, so an unfilled cache turns
 * the group recipient into an empty string.
 */
package com.pelmevex.app73284.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app73284.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.GroupAtParser
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

abstract class EmMessageConverter {

    /**
     * Copies an ext value under a new key only when it is non-empty; a missing key reads as empty
     * through getExtString, so absent fields are left out of the JSON.
     */
    fun JSONObject.putIfNotEmpty(emMessage: EmSyncMessage, qfExtName: String, emMessageName: String) {
        val value = getExtString(emMessage, emMessageName)
        if (value.isNotEmpty()) {
            put(qfExtName, value)
        }

    }

    /**
     * 转换
     */
    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        //1是单聊，2是群聊
        val chatType = if (emMessage.msgType == 0) 1 else 2
        //0 => 系统消息(我们加的)
        //1 => 文本,
        //2 => 图片
        //3 => 语音
        //4 => 视频
        //5 => 位置
        val messageType = when (emMessage.type) {
            "cmd" -> 0
            "txt" -> 1
            "img" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            "file" -> 2 //环信文件翻译为图片
            else -> 1
        }
        //1是发送，0是接收
        val messageDirection = if (emMessage.msgDirection == 0) 1 else 0
        //1 = 发送中，2 = 发送失败，3 = 发送成功
        val messageSendStatus = emMessage.status
        //1是未读，2是已读
        val messageStatus = if (emMessage.isRead == 1) 2 else 1
        //时间戳
        val messageCreateTime = emMessage.msgTime
        //消息内容
        val messageContent =
            if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        //发送者账号
        val messageFromUid = emMessage.from
        //收信者账号
        var messageToUid = emMessage.to
        if (chatType == 2) {
            // For group chats the recipient is replaced by the value mapped in GroupNameCache, and
            // an unknown group id gives an empty string, which is also written to to_uid.
            messageToUid = GroupNameCache.getGroupName(emMessage.to)
        }
        //消息ID
        val messageId = emMessage.msgId
        val msgExt = JSONObject()

        //发送方id
        msgExt.putIfNotEmpty(emMessage, "from_uid", "fromid")
        //发送方用户名
        msgExt.putIfNotEmpty(emMessage, "from_nickname", "from")
        //发送方头像
        msgExt.putIfNotEmpty(emMessage, "from_avatar", "fheadimg")
        //接收方id
        msgExt.put("to_uid", messageToUid)
        //接收方头像
        msgExt.putIfNotEmpty(emMessage, "to_avatar", "theadimg")
        //接收方用户名
        if (chatType == 1) {
            msgExt.putIfNotEmpty(emMessage, "to_nickname", "to")
        } else {
            //接收群名
            msgExt.putIfNotEmpty(emMessage, "group_name", "groupname")
            //接收群头像
            msgExt.putIfNotEmpty(emMessage, "group_avatar", "groupimage")
            //@的人
            if (messageType == 1) {
                // Only text messages get group_at, since messageContent is empty for every other
                // type.
                msgExt.put("group_at", GroupAtParser.parse(messageContent))
            }
        }


        // 复制其他字段
        copyExtraFields(emMessage, msgExt)


        // Send status is collapsed: 2 stays 2 (failed), and any other value, including 1
        // (sending), is stored as 3 (sent).
        return QfMessage(
            messageId,
            chatType,
            messageFromUid,
            messageToUid,
            messageType,
            if (messageSendStatus == 2) 2 else 3,
            messageStatus,
            messageCreateTime,
            messageContent,
            msgExt.toJSONString(),
            messageDirection,
        )
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        // A missing key gives an empty string, so callers can test the result with isNotEmpty.
        return if (emMessage.ext.containsKey(key)) {
            emMessage.ext.getString(key)
        } else ""
    }

    abstract fun accepts(emMessage: EmSyncMessage): Boolean

    abstract fun convert(emMessage: EmSyncMessage): QfMessage


    /**
     * 将环信的扩展字段放进聊天数据模型
     */
    fun copyExtraFields(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        // These keys were already written under renamed fields, so they are skipped; groupimage is
        // not listed, so it is copied under its own name as well as group_avatar.
        val keys = listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        for (item in emMessage.ext.entries) {
            val key = item.key
            val value = item.value
            if (keys.contains(key)) {
                continue
            }
            // String values that validate as JSON are stored as parsed JSON structures rather than
            // as escaped strings; all other values are copied as they are.
            if (value is String && JSONValidator.from(value).validate()) {
                jsonObject[key] = JSON.parse(value.toString())
            } else {
                jsonObject[key] = value
            }
        }
    }

}
