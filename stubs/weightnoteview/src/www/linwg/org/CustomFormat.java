/*
 * Small stand-in for WeightNoteView (org.linwg1988:weightnoteview), written from the app's calls:
 * the style a Rule gives one content cell (-1: keep the default).
 */
package www.linwg.org;

public class CustomFormat {
    public CharSequence charSequence;
    public int bgColor = -1;
    public int textColor = -1;
}
