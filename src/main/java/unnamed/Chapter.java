/*
 * Immutable value for one chapter span with an optional title, where -9223372036854775807 marks an
 * unset start or end time; equality, hashing and text all use the same four fields.
 */
package unnamed;

import java.util.Objects;

public final class Chapter implements ListenerContract {
    public final long startTimeMs;
    public final long endTimeMs;
    public final boolean hidden;
    public final TitleText title;

    public Chapter(long startTimeMs, long endTimeMs, boolean hidden, TitleText title) {
        // Start may not exceed end unless either side is the unset marker, so (1000, 500) fails
        // this condition while (unset, 500) passes it.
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
        // 527 is 17 * 31 in the usual seed-and-multiply scheme; a null title adds 0, so two
        // chapters that are equal with null titles still hash alike.
        int hashCode = (Long.hashCode(this.startTimeMs) + 527) * 31;
        int hash = Long.hashCode(this.endTimeMs) + hashCode;
        TitleText titleValue = this.title;
        return ((hash * 31) + (this.hidden ? 1 : 0)) * 31 + (titleValue != null ? titleValue.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        Object valueOf;
        String endText;
        String titleStr;
        if (this.startTimeMs == -9223372036854775807L) {
            valueOf = "UNSET";
        } else {
            valueOf = Long.valueOf(this.startTimeMs);
        }
        String startText = valueOf.toString();
        // An unset end and a null title are left out rather than printed, so start 0, end 5000, no
        // title and not hidden gives "Chapter: startTimeMs=0, endTimeMs=5000".
        if (this.endTimeMs == -9223372036854775807L) {
            endText = "";
        } else {
            int length = String.valueOf(this.endTimeMs).length();
            StringBuilder sb = new StringBuilder(length + 12);
            sb.append(", endTimeMs=");
            sb.append(this.endTimeMs);
            endText = sb.toString();
        }
        if (this.title == null) {
            titleStr = "";
        } else {
            titleStr = ", title=".concat(this.title.toString());
        }
        String hiddenText = true != this.hidden ? "" : ", hidden";
        int startLength = startText.length();
        // 21 is the length of the "Chapter: startTimeMs=" prefix, and the other parts are already
        // formatted, so the builder is sized exactly.
        StringBuilder text = new StringBuilder(startLength + 21 + endText.length() + hiddenText.length() + titleStr.length());
        StringBuilders.appendAll(text, "Chapter: startTimeMs=", startText, endText, hiddenText);
        text.append(titleStr);
        return text.toString();
    }
}
