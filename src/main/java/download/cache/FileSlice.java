package download.cache;

/**
 * Tracks one byte range of a file and how many of its bytes have been downloaded so far. The range
 * runs from startBytes to endBytes, and downloaded is the only field that can change, through
 * setDownloaded or direct access. isComplete compares progress with the range end, while equals,
 * hashCode and toString cover all five fields.
 */
public final class FileSlice {
    public final int id;
    public final int position;
    public final long startBytes;
    public final long endBytes;
    /**
     * Counted from startBytes, not from the start of the file.
     */
    public long downloaded;

    public FileSlice(int id, int position, long startBytes, long endBytes, long downloaded) {
        this.id = id;
        this.position = position;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.downloaded = downloaded;
    }

    public final long getDownloaded() {
        return this.downloaded;
    }

    public final long getEndBytes() {
        return this.endBytes;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getStartBytes() {
        return this.startBytes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileSlice) {
                FileSlice slice = (FileSlice)other;
                if (this.id != slice.id) {
                    return false;
                }

                if (this.position != slice.position) {
                    return false;
                }

                if (this.startBytes != slice.startBytes) {
                    return false;
                }

                if (this.endBytes != slice.endBytes) {
                    return false;
                }

                // Progress is part of equality, so two slices of the same range differ once their
                // downloaded counts differ.
                if (this.downloaded != slice.downloaded) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public final boolean isComplete() {
        // Only an exact match counts: with start 100 and end 200 the slice is complete at
        // downloaded 100, but not at 99 or 101.
        return this.startBytes + this.downloaded == this.endBytes;
    }

    public final void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31 + Integer.hashCode(this.position)) * 31 + Long.hashCode(this.startBytes);
        return (result * 31 + Long.hashCode(this.endBytes)) * 31 + Long.hashCode(this.downloaded);
    }

    public String toString() {
        return "FileSlice(id=" + this.id + ", position=" + this.position + ", startBytes=" + this.startBytes + ", endBytes=" + this.endBytes + ", downloaded=" + this.downloaded + ")";
    }
}
