/*
 * Reads a JPEG motion photo by walking the JPEG segment by segment and parsing XMP from APP1
 * segments to learn where an embedded MP4 video lies. It then repositions to that offset and hands
 * all further reading to an Mp4TrackExtractor through offset-shifting wrappers. The state field
 * drives read: 0 reads a marker, 1 a segment length, 2 a segment body, 4 repositions to and sniffs
 * the video, 5 delegates, and 6 ends. sniff is a separate peek-only check, seek(0) restarts the
 * walk, and init must supply the output before read reaches a state that uses it.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.AbstractCollection;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MotionPhotoExtractor implements TrackExtractor
{
    /**
     * Two-byte working buffer reused for markers and lengths by both sniff and read.
     */
    public final ParsableBuffer scratch;
    public int state;
    public ExtractorSink output;
    /**
     * Payload length of the current segment, which is its stored length minus the two length
     * bytes, whatever the segment type.
     */
    public int xmpLength;
    public ExtractorSource input;
    public MotionPhotoInfo motionInfo;
    /**
     * Holds -1 until a parsed XMP gives the video's start; state 4 is entered only once it is set.
     */
    public long videoOffset;
    public Mp4TrackExtractor mp4Extractor;
    public int segmentMarker;
    public StartOffsetWrapper sourceReader;
    
    public MotionPhotoExtractor() {
        this.scratch = new ParsableBuffer(2);
        this.videoOffset = -1L;
    }
    
    public final void seekToStart() {
        final ExtractorSink output = this.output;
        // getClass is called only to throw at once if init never supplied an output.
        output.getClass();
        output.finishTracks();
        // Ends extraction: tracks are finalised, an unseekable map is published, and state 6 makes
        // read return -1.
        this.output.setSeekMap(new UnseekableMap(-9223372036854775807L, 0L));
        this.state = 6;
    }
    
    /**
     * Peeks without consuming. After the start-of-image marker it steps over segments by their
     * length fields until an APP1 segment's XMP sets one of the motion photo attributes to "1". It
     * gives up at start-of-scan or on a stored length below 2.
     */
    @Override
    public final boolean sniff(final ExtractorSource source) throws IOException {
        final ParsableBuffer scratch = this.scratch;
        scratch.reset(2);
        source.peek(scratch.data, 0, 2);
        // JPEG start-of-image marker
        if (scratch.readUnsignedShort() == 65496) {
            while (true) {
                scratch.reset(2);
                source.peek(scratch.data, 0, 2);
                // start-of-scan marker: no metadata segments follow
                if ((this.segmentMarker = scratch.readUnsignedShort()) == 65498) {
                    return false;
                }
                scratch.reset(2);
                source.peek(scratch.data, 0, 2);
                final int segmentLength = scratch.readUnsignedShort() - 2;
                if (segmentLength < 0) {
                    return false;
                }
                // APP1 segments carry the XMP metadata
                if (this.segmentMarker != 65505) {
                    source.advancePeek(segmentLength);
                    continue;
                }
                // Peeking the whole segment moves the peek position past it, so the continue
                // statements below need no advancePeek.
                scratch.reset(segmentLength);
                source.peek(scratch.data, 0, segmentLength);
                if (!Objects.equals(scratch.readTerminatedString(), "")) {
                    continue;
                }
                final String xmp = scratch.readTerminatedString();
                if (xmp == null) {
                    continue;
                }
                final String[] flags = TagLog.MOTION_PHOTO_ATTRIBUTES;
                // Matching is a plain substring search for name="1", so where the attribute sits
                // inside the XMP does not matter.
                for (int i = 0; i < 4; i++) {
                    if (xmp.contains(String.valueOf(flags[i]).concat("=\"1\""))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public final void release() {
    }
    
    /**
     * Position 0 restarts the JPEG walk and drops the MP4 extractor. While delegating, other
     * positions go straight to the MP4 extractor; in any other state they are ignored.
     */
    @Override
    public final void seek(final long position, final long timeUs) {
        if (position == 0L) {
            this.state = 0;
            this.mp4Extractor = null;
        }
        else if (this.state == 5) {
            final Mp4TrackExtractor mp4Extractor = this.mp4Extractor;
            mp4Extractor.getClass();
            mp4Extractor.seek(position, timeUs);
        }
    }
    
    @Override
    public final void init(final ExtractorSink output) {
        this.output = output;
    }
    
    /**
     * Each call does one step and returns 0 to be called again, 1 after storing a target position
     * in seekPosition, or -1 once state 6 is reached.
     */
    @Override
    public final int read(final ExtractorSource source, final SeekPosition seekPosition) throws IOException {
        final int state = this.state;
        final ParsableBuffer scratch = this.scratch;
        if (state == 0) {
            scratch.reset(2);
            source.readFully(scratch.data, 0, 2);
            final int marker = scratch.readUnsignedShort();
            this.segmentMarker = marker;
            // Start-of-scan ends the metadata walk: with a known video offset read moves on to
            // find the video, otherwise it finishes without creating any track.
            if (marker == 65498) {
                if (this.videoOffset != -1L) {
                    this.state = 4;
                    return 0;
                }
                this.seekToStart();
                return 0;
            }
            // markers without a length field (RSTn, SOI, EOI, TEM) are not followed by a segment
            if ((marker < 65488 || marker > 65497) && marker != 65281) {
                this.state = 1;
            }
            return 0;
        }
        if (state == 1) {
            scratch.reset(2);
            source.peek(scratch.data, 0, 2);
            // Peeking and then skipping keeps the two length bytes out of the body read in state
            // 2; for example, a stored length of 18 leaves 16 payload bytes.
            this.xmpLength = scratch.readUnsignedShort() - 2;
            source.skipFully(2);
            this.state = 2;
            return 0;
        }
        if (state == 2) {
            if (this.segmentMarker == 65505) {
                final ParsableBuffer segment = new ParsableBuffer(this.xmpLength);
                source.readFully(segment.data, 0, this.xmpLength);
                // Only the first APP1 segment that yields motion info is used; while motionInfo
                // stays null, each later APP1 segment is parsed again.
                if (this.motionInfo == null && "".equals(segment.readTerminatedString())) {
                    final String xmp = segment.readTerminatedString();
                    if (xmp != null) {
                        // The video is located backwards from the end of the input, so nothing is
                        // parsed when the total length is unknown (-1).
                        long position = source.getLength();
                        MotionPhotoInfo info = null;
                        if (position != -1L) {
                            StartOffsetWrapper description = null;
                            try {
                                final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                                parser.setInput(new StringReader(xmp));
                                parser.next();
                                // Parse errors of the kinds caught below leave description null,
                                // and so info stays null.
                                if (!TagLogHelper.isStartTag(parser, "x:xmpmeta")) {
                                    throw MalformedDataException.create(null, "Couldn't find xmp metadata");
                                }
                                final FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                                AbstractCollection items = ArrayFixedList.EMPTY;
                                long timestamp = -9223372036854775807L;
                                parsing:
                                while (true) {
                                    parser.next();
                                    // A Description without a flag set to 1 stops parsing with no
                                    // result; otherwise its timestamp and offset attributes
                                    // replace any earlier values.
                                    if (TagLogHelper.isStartTag(parser, "rdf:Description")) {
                                        final String[] flags = TagLog.MOTION_PHOTO_ATTRIBUTES;
                                        String flag = null;
                                        for (int i = 0; i < 4 && flag == null; i++) {
                                            flag = TagLogHelper.getAttribute(parser, flags[i]);
                                        }
                                        if (flag == null) {
                                            break parsing;
                                        }
                                        if (Integer.parseInt(flag) != 1) {
                                            break parsing;
                                        }
                                        timestamp = -9223372036854775807L;
                                        final String[] timestampAttributes = TagLog.TIMESTAMP_ATTRIBUTES;
                                        for (int i = 0; i < 4; i++) {
                                            final String value = TagLogHelper.getAttribute(parser, timestampAttributes[i]);
                                            if (value != null) {
                                                final long parsed = Long.parseLong(value);
                                                // The first timestamp attribute present wins, and a
                                                // value of -1 keeps the initial sentinel.
                                                if (parsed != -1L) {
                                                    timestamp = parsed;
                                                }
                                                break;
                                            }
                                        }
                                        items = ArrayFixedList.EMPTY;
                                        final String[] offsetAttributes = TagLog.OFFSET_ATTRIBUTES;
                                        for (int i = 0; i < 2; i++) {
                                            final String value = TagLogHelper.getAttribute(parser, offsetAttributes[i]);
                                            if (value != null) {
                                                final long offset = Long.parseLong(value);
                                                // A single offset attribute becomes a two-item
                                                // directory: the JPEG at 0 and an MP4 entry built
                                                // from that offset.
                                                items = FixedList.of(new ContainerEntry(0L, 0L, "image/jpeg"),
                                                        new ContainerEntry(offset, 0L, "video/mp4"));
                                                break;
                                            }
                                        }
                                    }
                                    else if (TagLogHelper.isStartTag(parser, "Container:Directory")) {
                                        // A container directory replaces the item list outright,
                                        // so the last directory or Description seen wins.
                                        items = TagLog.parseDirectoryItems(parser, "Container", "Item");
                                    }
                                    else if (TagLogHelper.isStartTag(parser, "GContainer:Directory")) {
                                        items = TagLog.parseDirectoryItems(parser, "GContainer", "GContainerItem");
                                    }
                                    // The closing xmpmeta tag ends parsing, and an empty item list
                                    // yields no description.
                                    if (TagLogHelper.isEndTag(parser, "x:xmpmeta")) {
                                        if (!items.isEmpty()) {
                                            description = new StartOffsetWrapper(timestamp, items);
                                        }
                                        break;
                                    }
                                }
                            }
                            catch (XmlPullParserException | MalformedDataException | NumberFormatException e) {
                                TagLog.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata");
                            }
                            if (description != null) {
                                final ArrayFixedList entries = (ArrayFixedList) description.items;
                                final int count = entries.count;
                                // Fewer than two items yield no info; a photo bound and a video
                                // bound must both be found below for info to be built.
                                if (count >= 2) {
                                    long photoStart = -1L;
                                    long photoEnd = -1L;
                                    long videoStart = -1L;
                                    long videoLength = -1L;
                                    // walk the container items backwards from the end of the file
                                    for (int i = count - 1; i >= 0; i--) {
                                        final ContainerEntry entry = (ContainerEntry) entries.get(i);
                                        final String mimeType = entry.mimeType;
                                        final boolean isVideo = mimeType.equals("video/mp4") || mimeType.equals("video/quicktime");
                                        long itemStart;
                                        if (i == 0) {
                                            position -= entry.padding;
                                            itemStart = 0L;
                                        }
                                        else {
                                            itemStart = position - entry.length;
                                        }
                                        final long itemEnd = position;
                                        position = itemStart;
                                        // An empty video item is skipped; with several videos, the
                                        // one nearest the start wins because the walk runs
                                        // backwards.
                                        if (isVideo && position != itemEnd) {
                                            videoLength = itemEnd - position;
                                            videoStart = position;
                                        }
                                        if (i == 0) {
                                            photoEnd = itemEnd;
                                        }
                                        if (i == 0) {
                                            photoStart = position;
                                        }
                                    }
                                    if (videoStart != -1L && videoLength != -1L && photoStart != -1L && photoEnd != -1L) {
                                        final long timestampUs = description.timestampUs;
                                        info = new MotionPhotoInfo(photoStart, photoEnd, timestampUs, videoStart, videoLength);
                                    }
                                }
                            }
                        }
                        // videoOffset is set only from a non-null result, so start-of-scan still
                        // finishes without video if no APP1 segment yields info.
                        this.motionInfo = info;
                        if (info != null) {
                            this.videoOffset = info.videoStartPosition;
                        }
                    }
                }
            }
            else {
                source.skipFully(this.xmpLength);
            }
            this.state = 0;
            return 0;
        }
        if (state == 4) {
            final long position = source.getPosition();
            final long offset = this.videoOffset;
            // The MP4 is sniffed only once the input is at the video offset; otherwise 1 is
            // returned with seekPosition set to that offset, and the next call lands here.
            if (position == offset) {
                // End of input right at the offset means there is no video, so extraction
                // finishes.
                if (!source.peekOrEnd(scratch.data, 0, 1, true)) {
                    this.seekToStart();
                    return 0;
                }
                // Undoes the one-byte peek so the MP4 sniff starts at the video's first byte.
                source.resetPeek();
                if (this.mp4Extractor == null) {
                    this.mp4Extractor = new Mp4TrackExtractor(ParserFactories.DEFAULT_FACTORY, 8);
                }
                final StartOffsetWrapper wrapper = this.sourceReader = new StartOffsetWrapper(source, this.videoOffset);
                if (this.mp4Extractor.sniff(wrapper)) {
                    // The MP4 extractor sees positions relative to the video start, and its output
                    // is wrapped with the same offset.
                    this.mp4Extractor.init(new StartOffsetWrapper(this.videoOffset, Objects.requireNonNull(this.output)));
                    final MotionPhotoInfo info = this.motionInfo;
                    info.getClass();
                    final ExtractorSink output = this.output;
                    output.getClass();
                    // Besides the MP4's own tracks, a track is published whose format is
                    // image/jpeg, with the motion photo info as metadata.
                    final TrackSink track = output.createTrack(1024, 4);
                    final FormatBuilder builder = new FormatBuilder();
                    builder.setMimeType("image/jpeg");
                    builder.metadata = new MetadataEntries(info);
                    track.setFormat(new TrackFormat(builder));
                    this.state = 5;
                    return 0;
                }
                // A video that is not recognised as MP4 ends extraction.
                this.seekToStart();
                return 0;
            }
            seekPosition.position = offset;
            return 1;
        }
        if (state == 5) {
            // input starts null and changes when the caller passes a different source object, so
            // the shifted view is rebuilt on the first delegated read and whenever the source
            // differs.
            if (this.sourceReader == null || source != this.input) {
                this.input = source;
                this.sourceReader = new StartOffsetWrapper(source, this.videoOffset);
            }
            final Mp4TrackExtractor mp4Extractor = this.mp4Extractor;
            mp4Extractor.getClass();
            final int result = mp4Extractor.read(this.sourceReader, seekPosition);
            if (result == 1) {
                // Seek targets from the MP4 extractor are relative to the video, so the offset is
                // added back; for example, 500 inside a video at 7000 becomes 7500.
                seekPosition.position += this.videoOffset;
            }
            return result;
        }
        if (state == 6) {
            return -1;
        }
        StateChecks.fail();
        return 0;
    }
}
