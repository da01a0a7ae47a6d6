// Stand-in for Tencent Bugly's UpgradeInfo: plain description of an available upgrade.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String newFeature;
}
