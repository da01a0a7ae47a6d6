// Stand-in for MPAndroidChart 3.0.x Highlight: marks that an entry was touched; the app's marker
// reads the entry itself and nothing of this.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
