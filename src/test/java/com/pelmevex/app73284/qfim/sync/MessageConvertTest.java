/*
 * Checks that ConverterRegistry turns EaseMob history records (EmSyncMessage) into QfMessage
 * objects, that MessagePreviewUtils builds preview text from the converted messages, and that
 * group messages take their recipient id from GroupNameCache. Every record is built by message(),
 * which fills the same sender, recipient and ext fields, so only the type, msgType and body differ
 * between cases. GroupNameCache.INSTANCE is shared by the whole process, so the group test resets
 * it in a finally block.
 */
package com.pelmevex.app73284.qfim.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pelmevex.app73284.qfim.entity.EmSyncMessage;
import com.pelmevex.app73284.util.MessagePreviewUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Test;

import java.util.Collections;

/** Jobs O2 (EaseMob history message -> QfMessage), O3 (group id cache) and O4 (the preview text of a message). */
public class MessageConvertTest {

    /**
     * Builds a record with a fixed sender, recipient, read flag, time and set of ext keys; the msg
     * id comes from the type, so "txt" gives "m-txt". The ext keys use the source names that the
     * conversion is expected to rename.
     */
    private static EmSyncMessage message(String type, int msgType) {
        EmSyncMessage em = new EmSyncMessage();
        em.setMsgId("m-" + type);
        em.setType(type);
        em.setMsgType(msgType);
        em.setFrom("alice");
        em.setTo("bob");
        em.setIsRead(1);
        em.setMsgTime(1000L);
        em.getExt().put("fromid", "7");
        em.getExt().put("fheadimg", "http://a/7.png");
        em.getExt().put("to", "Bob");
        em.getExt().put("card", "{\"a\":1}");
        return em;
    }

    @Test
    public void convertsAndPreviews() throws Exception {
        // msgType 0 is what gives chat type 1 here, while the picture built with msgType 1 below
        // gives chat type 2.
        EmSyncMessage text = message("txt", 0);
        text.getBody().put("msg", "hello");
        QfMessage q = ConverterRegistry.INSTANCE.convertMessage(text);
        assertEquals(1, q.getChat_type());
        assertEquals(1, q.getType());
        assertEquals(2, q.getStatus());
        assertEquals(1, q.getDirection());
        assertEquals(3, q.getSend_status());
        // The ext keys "fromid", "fheadimg" and "to" come out as from_uid, from_avatar and
        // to_nickname, and the check on "fromid" below shows that the source key is not carried
        // over.
        assertEquals("7", q.getStringExt("from_uid"));
        assertEquals("http://a/7.png", q.getStringExt("from_avatar"));
        assertEquals("Bob", q.getStringExt("to_nickname"));
        // The card ext goes in as a JSON string and is read back as a JSON object, so the
        // conversion has to parse it.
        assertEquals(1, q.getJsonObjectExt("card").getInt("a"));
        assertFalse(q.containsKey("fromid"));
        assertEquals("hello", MessagePreviewUtils.getMessagePreview(q));

        EmSyncMessage picture = message("img", 1);
        picture.getBody().put("url", "http://cdn/pic.png");
        QfMessage img = ConverterRegistry.INSTANCE.convertMessage(picture);
        assertEquals(2, img.getChat_type());
        assertEquals("http://cdn/pic.png", img.getStringExt("url"));
        assertEquals("[图片]", MessagePreviewUtils.getMessagePreview(img));
        // This has the same img type as the picture, but its url is under a bigface path and it
        // gets a different preview, so the preview depends on the url as well as the type.
        EmSyncMessage sticker = message("img", 1);
        sticker.getBody().put("url", "http://cdn/bigface/1.gif");
        assertEquals("[表情]", MessagePreviewUtils.getMessagePreview(ConverterRegistry.INSTANCE.convertMessage(sticker)));
        assertEquals("[语音]", MessagePreviewUtils.getMessagePreview(ConverterRegistry.INSTANCE.convertMessage(message("audio", 0))));
        assertEquals("[位置]", MessagePreviewUtils.getMessagePreview(ConverterRegistry.INSTANCE.convertMessage(message("loc", 0))));
        // An unrecognised type converts to null rather than to a fallback message, so callers of
        // convertMessage must handle null.
        assertNull(ConverterRegistry.INSTANCE.convertMessage(message("unknown", 0)));
    }

    @Test
    public void o3_groupMessageIsAddressedToTheCachedGroupId() throws Exception {
        // Maps the recipient "bob", which message() sets as the "to" field, to the group id
        // "g-41".
        GroupNameCache.INSTANCE.setGroupNames(Collections.singletonMap("bob", "g-41"));
        try {
            assertEquals("g-41", ConverterRegistry.INSTANCE.convertMessage(message("txt", 1)).getStringExt("to_uid"));
            EmSyncMessage unknown = message("txt", 1);
            // A recipient that is not in the cache gives an empty to_uid rather than the raw
            // recipient name.
            unknown.setTo("em-9");
            assertEquals("", ConverterRegistry.INSTANCE.convertMessage(unknown).getStringExt("to_uid"));
        } finally {
            // Clears the shared cache even when an assertion fails, so no later test sees the
            // mapping.
            GroupNameCache.INSTANCE.setGroupNames(null);
        }
    }
}
