/*
 * Links of the other apps in the order of their tiles; LoadAppsTask fills it.
 */
package unnamed;

import java.util.ArrayList;

public class AppLinks {
    public static ArrayList<String> urls = new ArrayList<>();
}
