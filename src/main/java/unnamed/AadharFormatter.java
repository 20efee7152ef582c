/*
 * Formats an Aadhaar number for display in groups of four digits separated by spaces, so
 * "123412341234" becomes "1234 1234 1234".
 */
package unnamed;

public class AadharFormatter {
    public String format(String number) {
        return number.replaceAll("\\s", "").replaceAll("(.{4})(?=.)", "$1 ");
    }
}
