// Stand-in for Tencent Bugly's UpgradeInfo: plain description of an available upgrade.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String versionName;
    public String newFeature;
}
