package unnamed;

import java.util.Objects;

public final class Chapter implements ListenerContract {
    public final long startTimeMs;
    public final long endTimeMs;
    public final boolean hidden;
    public final TitleText title;

    public Chapter(long startTimeMs, long endTimeMs, boolean hidden, TitleText title) {
        Checks.checkArgument(startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Chapter.class == obj.getClass()) {
            Chapter chapter = (Chapter) obj;
            return this.startTimeMs == chapter.startTimeMs && this.endTimeMs == chapter.endTimeMs && this.hidden == chapter.hidden && Objects.equals(this.title, chapter.title);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = (Long.hashCode(this.startTimeMs) + 527) * 31;
        int hashCode2 = Long.hashCode(this.endTimeMs) + hashCode;
        TitleText titleValue = this.title;
        return ((hashCode2 * 31) + (this.hidden ? 1 : 0)) * 31 + (titleValue != null ? titleValue.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        Object valueOf;
        String str;
        String titleStr;
        long j = this.startTimeMs;
        if (j == -9223372036854775807L) {
            valueOf = "UNSET";
        } else {
            valueOf = Long.valueOf(j);
        }
        long j2 = this.endTimeMs;
        String obj = valueOf.toString();
        if (j2 == -9223372036854775807L) {
            str = "";
        } else {
            int length = String.valueOf(j2).length();
            StringBuilder sb = new StringBuilder(length + 12);
            sb.append(", endTimeMs=");
            sb.append(j2);
            str = sb.toString();
        }
        if (this.title == null) {
            titleStr = "";
        } else {
            titleStr = ", title=".concat(this.title.toString());
        }
        String str2 = true != this.hidden ? "" : ", hidden";
        int length2 = obj.length();
        StringBuilder sb2 = new StringBuilder(length2 + 21 + str.length() + str2.length() + titleStr.length());
        StringBuilders.appendAll(sb2, "Chapter: startTimeMs=", obj, str, str2);
        sb2.append(titleStr);
        return sb2.toString();
    }
}
