/*
 * Immutable pair describing how a file is split: the number of slices and the bytes given to each.
 * equals and hashCode compare both fields, so two infos match only when count and size agree, and
 * toString prints both.
 */
package download.cache;

public final class FileSliceInfo {
    public final int slicingCount;
    public final long bytesPerFileSlice;

    public FileSliceInfo(int slicingCount, long bytesPerFileSlice) {
        this.slicingCount = slicingCount;
        this.bytesPerFileSlice = bytesPerFileSlice;
    }

    public final long getBytesPerFileSlice() {
        return this.bytesPerFileSlice;
    }

    public final int getSlicingCount() {
        return this.slicingCount;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileSliceInfo) {
                FileSliceInfo info = (FileSliceInfo)other;
                if (this.slicingCount != info.slicingCount) {
                    return false;
                }

                if (this.bytesPerFileSlice != info.bytesPerFileSlice) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Multiplies the slicingCount hash by 31 and adds the size hash, the same scheme FileSlice
        // uses.
        return Integer.hashCode(this.slicingCount) * 31 + Long.hashCode(this.bytesPerFileSlice);
    }

    public String toString() {
        return "FileSliceInfo(slicingCount=" + this.slicingCount + ", bytesPerFileSlice=" + this.bytesPerFileSlice + ")";
    }
}
