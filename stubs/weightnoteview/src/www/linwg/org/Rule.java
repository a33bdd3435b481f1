/*
 * Small stand-in for WeightNoteView (org.linwg1988:weightnoteview), written from the app's calls:
 * styles content cells; null leaves a cell to the next rule (the last added rule is asked first).
 */
package www.linwg.org;

public interface Rule {
    CustomFormat convert(CharSequence charSequence, int rowIndex, int columnIndex);
}
