package id3;

import bytes.ByteReader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import meta.TagMetadata;

/** Decodes an ID3v2.3 or v2.4 tag. */
public class TagDecoder {
    private static final Charset[] TEXT_CHARSETS = {StandardCharsets.ISO_8859_1,
            StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
    private final FrameFilter frameFilter;

    public TagDecoder(FrameFilter frameFilter) {
        this.frameFilter = frameFilter;
    }

    public TagMetadata decode(byte[] tag, int size) {
        TagMetadata metadata = new TagMetadata();
        ByteReader reader = new ByteReader(tag);
        boolean syncSafe = tag[3] >= 4;
        int position = 10;
        while (position + 10 <= size && tag[position] != 0) {
            String id = new String(tag, position, 4, StandardCharsets.ISO_8859_1);
            reader.setPosition(position + 4);
            int frameSize = syncSafe ? reader.readSyncSafeInt() : reader.readInt();
            int start = position + 10;
            position = start + frameSize;
            if (position > size) {
                break;
            }
            if (!frameFilter.keeps(id)) {
                continue;
            }
            if (id.charAt(0) == 'T' && frameSize > 0 && tag[start] >= 0 && tag[start] < 4) {
                String text = new String(tag, start + 1, frameSize - 1, TEXT_CHARSETS[tag[start]]);
                metadata.frames.add(new TagMetadata.Frame(id, text.replaceAll("\u0000+$", "")));
            } else {
                metadata.frames.add(new TagMetadata.Frame(id, Arrays.copyOfRange(tag, start, position)));
            }
        }
        return metadata;
    }
}
