package com.evsanix.gamelauncher

import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.LineAndPointRenderer
import com.androidplot.xy.XYPlot

/** Draws the server info chart's online line. */
class LauncherLineAndPointRenderer(plot: XYPlot) : LineAndPointRenderer<LineAndPointFormatter>(plot)
