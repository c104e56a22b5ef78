/*
 * Colours for a radio-button preference: title and summary, each in a normal and a selected
 * variant. All four must be non-null at construction, and equality, hashing and text form use all
 * four fields in the same order.
 */
package unnamed;

public final class RadioButtonPreferenceColors {
    public final ColorValue titleColor;
    public final ColorValue selectedTitleColor;
    public final ColorValue summaryColor;
    public final ColorValue selectedSummaryColor;

    public RadioButtonPreferenceColors(ColorValue titleColor, ColorValue selectedTitleColor, ColorValue summaryColor, ColorValue selectedSummaryColor) {
        // Each getClass() throws on a null argument before any field is set, so an instance never
        // holds a null colour.
        titleColor.getClass();
        selectedTitleColor.getClass();
        summaryColor.getClass();
        selectedSummaryColor.getClass();
        this.titleColor = titleColor;
        this.selectedTitleColor = selectedTitleColor;
        this.summaryColor = summaryColor;
        this.selectedSummaryColor = selectedSummaryColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another RadioButtonPreferenceColors can be equal, with fields compared pairwise
        // through ObjectUtils.areEqual.
        if (!(o instanceof RadioButtonPreferenceColors)) return false;
        RadioButtonPreferenceColors other = (RadioButtonPreferenceColors) o;
        if (!ObjectUtils.areEqual(this.titleColor, other.titleColor)) return false;
        if (!ObjectUtils.areEqual(this.selectedTitleColor, other.selectedTitleColor)) return false;
        if (!ObjectUtils.areEqual(this.summaryColor, other.summaryColor)) return false;
        if (!ObjectUtils.areEqual(this.selectedSummaryColor, other.selectedSummaryColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fold with multiplier 31 over the fields in declaration order; no null checks are needed
        // because the constructor rejects null.
        int result = this.titleColor.hashCode();
        result = (result * 31) + this.selectedTitleColor.hashCode();
        result = (result * 31) + this.summaryColor.hashCode();
        result = (result * 31) + this.selectedSummaryColor.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "RadioButtonPreferenceColors(titleColor=" + this.titleColor + ", selectedTitleColor=" + this.selectedTitleColor + ", summaryColor=" + this.summaryColor + ", selectedSummaryColor=" + this.selectedSummaryColor + ")";
    }
}
