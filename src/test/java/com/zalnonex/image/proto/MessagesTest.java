package com.zalnonex.image.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import scm.message.Manifest;

public class MessagesTest {

    /**
     * Lets byte tables be written as ints, since values above 0x7f need a cast to byte; only the
     * low eight bits of each value are kept.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void labelSurvivesWriteAndRead() throws Exception {
        // Includes 0 and -1 so a zero byte and a byte with the high bit set must both come back
        // unchanged.
        byte[] data = {1, 2, 0, -1};
        // Non-ASCII text checks that characters outside one byte are written and read back whole.
        Label label = Label.newBuilder().setText("Straße ✓").setData(ByteString.copyFrom(data)).build();

        Label read = Label.parseFrom(label.toByteArray());

        assertEquals("Straße ✓", read.getText());
        assertTrue(read.hasData());
        assertArrayEquals(data, read.data_.toByteArray());
    }

    @Test
    public void textStyleHasProtobufWireFormat() throws Exception {
        TextStyle style = TextStyle.newBuilder().setFont(FontFamily.SERIF).setAlignment(TextAlignment.CENTER)
                .setFillColor(0xFFFFFFFF).setBorderColor(0xFF000000).setStrokeWidth(0.08f).build();
        // Fixed expected bytes pin the encoding itself, so a change of field number or type fails
        // here even if write-then-read still agrees.
        byte[] wire = bytes(0x08, 0x05, 0x10, 0x02, 0x1d, 0xff, 0xff, 0xff, 0xff, 0x25, 0x00, 0x00, 0x00, 0xff,
                0x2d, 0x0a, 0xd7, 0xa3, 0x3d);

        assertArrayEquals(wire, style.toByteArray());
        TextStyle read = TextStyle.parseFrom(wire);
        assertEquals(FontFamily.SERIF, read.font);
        assertEquals(TextAlignment.CENTER, read.alignment);
        assertEquals(0xFFFFFFFF, read.fillColor);
        assertEquals(0xFF000000, read.borderColor);
        assertEquals(0.08f, read.strokeWidth, 0f);
    }

    @Test
    public void manifestWithRepeatedFieldsSurvivesWriteAndRead() throws Exception {
        byte[] attachment = bytes(0x0a, 0x01, 'x', 0x10, 0x05, 0x1a, 0x01, 'v');
        // tags "a","b"; packed codes 1,300; one attachment; description "d"
        byte[] wire = bytes(0x0a, 0x01, 'a', 0x0a, 0x01, 'b', 0x3a, 0x03, 0x01, 0xac, 0x02,
                0x5a, 0x08, 0x0a, 0x01, 'x', 0x10, 0x05, 0x1a, 0x01, 'v', 0x62, 0x01, 'd');

        // Parses fixed bytes, writes them, then parses again; both copies must pass the same
        // checks.
        Manifest read = Manifest.parser.parseFrom(wire);
        byte[] written = read.toByteArray();
        Manifest again = Manifest.parser.parseFrom(written);

        for (Manifest m : new Manifest[] {read, again}) {
            assertEquals(2, m.getTagsCount());
            assertEquals("b", m.getTags(1));
            assertEquals(1, m.getCodes(0));
            // 300 does not fit in seven bits, so this checks a packed value that takes more than
            // one varint byte.
            assertEquals(300, m.getCodes(1));
            assertEquals(1, m.attachments.size());
            assertArrayEquals(attachment, m.attachments.get(0).toByteArray());
            assertTrue(m.hasDescription());
        }
        // Equal bytes after the second write show that writing a parsed message is stable.
        assertArrayEquals(written, again.toByteArray());
    }

    @Test
    public void malformedBytesRaiseInvalidProtocolBufferException() {
        try {
            // These bytes end in the middle of a field, so parsing must fail and still hand back
            // what was read so far.
            Label.parseFrom(bytes(0x0a, 0x05, 'a'));
            fail();
        } catch (InvalidProtocolBufferException e) {
            assertNotNull(e.getUnfinishedMessage());
        }
        try {
            // A fault inside a nested attachment must fail the whole parse.
            Manifest.parser.parseFrom(bytes(0x5a, 0x08, 0x0a, 0x01, 'x', 0x17));
            fail();
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
