package oblanex;

import java.util.Arrays;

/**
 * Parses a zip local file header that may arrive split across many calls. Bytes build up in the
 * buffer until the fixed header, the name and the extra field are all present.
 */
public final class ZipEntryParser {
        public byte[] buffer;

        //number of bytes collected in the buffer so far
        public int bufferPos;

        //length in bytes of the filename of the zip file entry in the buffer
        public int nameLength;

        //Signature of the local file header (first 4 bytes of the entry)
        public long signature;

        // Set when the entry does not start with a local file header signature
        public boolean invalidHeader;

        //length in bytes of the local file header, the file name and the extra field
        public int dataOffset;

        //Compressed size value read from Local File Header
        public long compressedSize;

        //Compression mode value read from Local File Header
        public int compressionMethod;

        //Name of the zip file entry, field of object that is created from this data
        public String name;

        public ZipEntryParser() {
                this.buffer = new byte[4096];
                this.bufferPos = 0;
                this.nameLength = -1;
                this.signature = -1;
                this.invalidHeader = false;
                // Holds the fixed header length until the real offset is known, and again after
                // each reset.
                this.dataOffset = 30;  // local header size
                this.compressedSize = -1;
                this.compressionMethod = -1;
                this.name = null;
        }

        //Copies bytes from data into the buffer until it holds size bytes.
        //Returns the number of bytes copied once the buffer holds size bytes,
        //0 if it already did, and -1 if more input is needed
        public final int fill(int size, byte[] data, int pos, int length) {
                if (this.bufferPos >= size) {
                        return 0;
                }
                // Copies only what is still missing, so bytes past the size stay in data for the
                // next stage. Example: with bufferPos 20, size 30 and length 100, it copies 10 and
                // returns 10.
                int s = Math.min(length, size - bufferPos);
                //copies length bytes from the src array (data), beginning at the specified position,
                //to the specified position of the desination array (buffer)
                System.arraycopy(data, pos, this.buffer, this.bufferPos, s);
                this.bufferPos += s;
                if (this.bufferPos < size) {
                        return -1;
                }
                return s;
        }

        //this method takes in an array of bytes (buf) that contains the local file header
        //of a zip file entry that will be parsed
        public final int parse(byte[] buf, int off, int len) {
                // A result of -1 means the whole slice was already copied into the buffer, so the
                // caller must send the next bytes rather than resend these.
                int consumed = fill(30, buf, off, len);
                if (consumed == -1) {
                        return -1;
                }
                // The header is decoded once per entry; later calls that only finish the name or
                // extra field skip this block.
                if (this.signature == -1) {
                        int j = AssetUtils.readUInt16(this.buffer, 0);
                        int s = AssetUtils.readUInt16(this.buffer, 2);
                        //signature is stored in the first 4 bytes (little endian)
                        long l = (s << 16 | j) & 4294967295L;
                        this.signature = l;
                        if (l == 67324752) {
                                //Local File Header starts with 0x04034b50
                                // if we encounter valid Local File Header, set invalidHeader field to false
                                this.invalidHeader = false;
                                int s2 = AssetUtils.readUInt16(this.buffer, 18);
                                int s3 = AssetUtils.readUInt16(this.buffer, 20);
                                //zip file compressed size
                                this.compressedSize = (s3 << 16 | s2) & 4294967295L;
                                //zip file compression method
                                this.compressionMethod = AssetUtils.readUInt16(this.buffer, 8);
                                //length in bytes of file name
                                this.nameLength = AssetUtils.readUInt16(this.buffer, 26);
                                //Set location where data for next segment starts, where first segment is local file header,
                                //second segment is file name, and third segment is extra field
                                //extra field has variable length, thus dataOffset varies
                                int extraLength = AssetUtils.readUInt16(this.buffer, 28);
                                int v1 = this.nameLength;
                                // Example: a 10-byte name and a 4-byte extra field give 30 + 10 +
                                // 4 = 44.
                                this.dataOffset = (30 + v1 + extraLength);
                                int newSize = this.buffer.length;
                                if (newSize < this.dataOffset) {
                                        //double the size until the whole header, name and extra field fit
                                        do {
                                                // The largest possible offset is 30 + 65535 + 65535,
                                                // so the buffer stops growing at 262144 bytes.
                                                newSize += newSize;
                                        } while (newSize < this.dataOffset);
                                        //This method copies the specified array, truncating or padding with nulls (if necessary)
                                        //so the copy has the specified length. newSize is specified length
                                        this.buffer = Arrays.copyOf(this.buffer, newSize);
                                }
                        } else {
                                // On a bad signature, dataOffset stays at 30 and nameLength at -1,
                                // so no name is read and only the 30 bytes are kept.
                                this.invalidHeader = true;
                        }
                }
                // Starts in buf just after the bytes the first fill took. When the 30 bytes were
                // buffered on an earlier call, consumed is 0.
                int rest = fill(this.dataOffset, buf, off + consumed, len - consumed);
                if (rest == -1) {
                        return -1;
                }
                consumed += rest;
                if (!this.invalidHeader && this.name == null) {
                        // Decoded with the platform default charset, and only once per entry.
                        this.name = new String(this.buffer, 30, this.nameLength);
                }
                return consumed;
        }

        public final ZipEntry takeEntry() {
                ZipEntry result = null;
                // While the header is still incomplete, this returns a copy of the bytes so far,
                // flagged true, and keeps all state so parsing can resume.
                if (this.bufferPos < this.dataOffset) {
                        result = new ZipEntry(this.compressionMethod, this.compressedSize, this.name, true, this.invalidHeader,
                                        Arrays.copyOf(this.buffer, this.bufferPos));
                } else {
                        result = new ZipEntry(this.compressionMethod, this.compressedSize, this.name, false, this.invalidHeader,
                                        Arrays.copyOf(this.buffer, this.dataOffset));
                        // The reset must match the constructor, except that a grown buffer keeps
                        // its larger size.
                        this.bufferPos = 0;
                        this.nameLength = -1;
                        this.signature = -1;
                        this.invalidHeader = false;
                        this.dataOffset = 30;
                        this.compressedSize = -1;
                        this.compressionMethod = -1;
                        this.name = null;
                }
                return result;
        }
}
