/*
 * Opens Play Store pages from the game and checks whether a given app is installed. loadURL must
 * run before rateGame or moreGames. It stores the context they start activities from and builds
 * the rating link from this app's own package name.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

public class GameInfo {

    private static String rateURL = "";
    private static String publisherURL = "";
    private static Context context;

    public static void loadURL(Context context){
        GameInfo.context = context;
        publisherURL = "https://play.google.com/store/apps/developer?id=ExampleStudio";
        rateURL = "https://play.google.com/store/apps/details?id="+context.getPackageName();
    }

    /**
     * Walks the installed package list and returns true on the first exact name match. A null name
     * or a null list gives false.
     */
    public static boolean isApplicationIstalledByPackageName(String packageName, Context context) {
        boolean found = false;
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            Iterator<PackageInfo> installedPackagesIterator = packageInfoList.iterator();
            if (packageName != null) {
                while (installedPackagesIterator.hasNext()) {
                    PackageInfo packageInfo = installedPackagesIterator.next();
                    if (packageName.equals(packageInfo.packageName)) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public static void rateGame()
    {
        // Depends on loadURL having set context. Uri.parse turns the stored store link into an
        // ACTION_VIEW intent that the system routes to a matching app.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rateURL)));
    }

    public static void moreGames() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publisherURL)));
    }
}
