/*
 * Shows one server's details in a fragment, reading the server from the arguments bundle that
 * newInstance fills in. onCreateView binds the name, player counts, favorite state, project label
 * and icon, then wires the connect, favorite, close and donate buttons. It also draws a 24-point
 * player chart with Androidplot. The favorite toggle changes the held server object and then asks
 * the hosting MainActivity to save favorites, so the fragment must be hosted by that activity.
 */
package com.evsanix.gamelauncher

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.androidplot.ui.SeriesRenderer
import com.androidplot.xy.BoundaryMode
import com.androidplot.xy.CatmullRomInterpolator
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.SimpleXYSeries
import com.androidplot.xy.StepMode
import com.androidplot.xy.XYGraphWidget
import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYSeries
import com.evsanix.common.SAMPServerInfo
import com.evsanix.gamelauncher.databinding.FragmentServerInfoBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DecimalFormat
import androidx.fragment.app.Fragment

class ServerInfoFragment : Fragment() {
	private lateinit var binding: FragmentServerInfoBinding
	/**
	 * Stays null when the fragment is created without arguments; most bindings below then fall
	 * back to their else branch.
	 */
	private var mServer: SAMPServerInfo? = null
	private val ARG_SERVER = "server"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			mServer = it.getParcelable(ARG_SERVER)
		}
	}

	/**
	 * Suppresses the lint warning about setting literal, untranslated text on views.
	 */
	@SuppressLint("SetTextI18n")

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentServerInfoBinding.inflate(inflater, container, false)

		arguments?.let {
			mServer = it.getParcelable<SAMPServerInfo?>(ARG_SERVER)
		}

		binding.server.text = mServer?.serverName



		binding.players.text = mServer?.currentPlayerCount.toString()
		binding.playersMax.text = mServer?.maxPlayerCount.toString()

		binding.favorite.setImageResource(
			if (mServer?.favorite == true)
				R.drawable.ic_favorite_added
			else
				R.drawable.ic_button_favorite
		)

		// Only a count of exactly 0 gives the red signal; any other value, including a null
		// server, gives green.
		binding.serverStatus.setImageResource(
			when (mServer?.currentPlayerCount) {
				0 -> R.drawable.ic_signal_red
				else -> R.drawable.ic_signal_light_green
			}
		)

		binding.serverProject.text = when (mServer?.source) {
			SAMPServerInfo.Source.ARIZONA -> "ARIZONA\nROLE PLAY"
			SAMPServerInfo.Source.DIAMOND -> "DIAMOND\nROLE PLAY"
			SAMPServerInfo.Source.VILLAGE -> "VILLAGE\nROLE PLAY"
			SAMPServerInfo.Source.EVOLVE -> "EVOLVE\nROLE PLAY"
			SAMPServerInfo.Source.ARIZONA_MOBILE -> "ARIZONA\nMOBILE\nROLE PLAY"
			else -> "UNKNOWN"
		}

		binding.infoIcon.setImageResource(
			when (mServer?.source) {
				SAMPServerInfo.Source.ARIZONA -> R.drawable.icon_az
				SAMPServerInfo.Source.DIAMOND -> R.drawable.icon_diamond
				SAMPServerInfo.Source.VILLAGE -> R.drawable.icon_village
				SAMPServerInfo.Source.EVOLVE -> R.drawable.icon_evolve
				SAMPServerInfo.Source.ARIZONA_MOBILE -> R.drawable.logo_appmobile

				else -> R.drawable.ic_info
			}
		)


		// Connect does not start a game; it only shows a dialog whose neutral button opens a store
		// page with ACTION_VIEW.
		binding.connect.setOnClickListener {
			MaterialAlertDialogBuilder(requireContext())
				.setTitle("Необходимо скачать полную версию игры.")
				.setMessage(
					"Для игры на Arizona Pocket Edition Вам необходимо скачать полную версию игры. " +
					"Нажмите на кнопку \"СКАЧАТЬ\", чтобы скачать полную версию игры с Play Market."
				)
				.setPositiveButton("Ок") { dialog, _ ->
					dialog.dismiss()
				}.setNeutralButton("СКАЧАТЬ") { dialog, _ ->
					dialog.dismiss()
					// Open link to Google Play in separate activity
					try {
						startActivity(
							Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.arizona21.game")
							)
						)
					} catch (e: ActivityNotFoundException) {
						// Catching ActivityNotFoundException keeps a device with no handler for
						// the link from crashing; the user gets a toast instead.
						Toast.makeText(requireContext(), "Невозможно открыть ссылку", Toast.LENGTH_LONG).show()
					}
				}.show()
		}
		// Uses !! on mServer, so this handler assumes the fragment was given a server.
		binding.favorite.setOnClickListener {
			mServer!!.favorite = !mServer!!.favorite
			binding.favorite.setImageResource(
				if (mServer?.favorite == true)
					R.drawable.ic_favorite_added
				else
					R.drawable.ic_button_favorite
			)
			(context as MainActivity).saveFavoriteServers()
		 }

		binding.close.setOnClickListener {
			activity?.onBackPressed()
		}


		/* 	Chart Code */
		val list = MutableList(24) {
			0 as Number
		}
		val server = mServer
		if (server != null) {
			for (i in server.plotPoints.indices) {
				list[i] = server.plotPoints[i]
			}
		}

		// Y_VALS_ONLY makes each value's list index its x position, so slot 5 is drawn at x = 5.
		val series: XYSeries = SimpleXYSeries(
			list, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "my series"
		)

		// Both overrides name LauncherLineAndPointRenderer, so the plot renders this series with
		// that class instead of the stock line renderer.
		val seriesFormat =
			object : LineAndPointFormatter(binding.root.context, R.xml.line_point_formatter_with_labels) {
				override fun getRendererClass(): Class<LauncherLineAndPointRenderer> {
					return LauncherLineAndPointRenderer::class.java
				}

				override fun doGetRendererInstance(
					plot: XYPlot
				): SeriesRenderer<XYPlot, XYSeries, LineAndPointFormatter> {
					return LauncherLineAndPointRenderer(plot)
				}
			}

		// Catmull-Rom smoothing draws 100 points per segment between data points.
		seriesFormat.interpolationParams = CatmullRomInterpolator.Params(100, CatmullRomInterpolator.Type.Uniform)
		// Fixed bounds keep the axes the same for every server rather than fitting them to the
		// data.
		binding.plot.setDomainBoundaries(0, 24,  BoundaryMode.FIXED)
		// Set minimum = 0 //
		binding.plot.setRangeBoundaries(0, 1150, BoundaryMode.FIXED)
		/* It sets the precision of the maps values */
		binding.plot.graph.getLineLabelStyle(XYGraphWidget.Edge.LEFT).format = DecimalFormat("#")
		// With the range fixed at 0 to 1150, a step of 200 puts left labels at 0, 200, 400, 600,
		// 800 and 1000.
		binding.plot.setRangeStep(StepMode.INCREMENT_BY_VAL, 200.0)
		binding.plot.addSeries(series, seriesFormat)


		/* 	End Chart Code */

	/* 	Open server donate-link Code */
		if (mServer != null) {
			// Sources without a listed page map to null, and the donate button is then hidden.
			val linkServerDonate = when (mServer?.source) {
				SAMPServerInfo.Source.ARIZONA -> { "https://project-alpha.example/shop" }
				SAMPServerInfo.Source.DIAMOND -> { "https://project-beta.example/donate" }
				SAMPServerInfo.Source.EVOLVE -> { "https://project-gamma.example/donate" }
				SAMPServerInfo.Source.ARIZONA_MOBILE -> { "https://project-alpha.example/shop" }

				else -> { null }
			}
			if (linkServerDonate == null) {
				binding.donate.visibility = View.GONE
			} else {
				binding.donate.setOnClickListener {
					try {
						this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkServerDonate)))
					} catch (e: ActivityNotFoundException) {
						Log.w(TAG, "onCreateView: unable to open link to VK group", e)
						Toast.makeText(requireContext(), "Невозможно открыть ссылку", Toast.LENGTH_LONG).show()
					}
				}
			}
		}
	/* END Open server donate-link Code */

		return binding.root
	}

	/**
	 * newInstance is the way to build this fragment with its server; the arguments bundle it sets
	 * is what onCreate and onCreateView read back.
	 */
	companion object {
		@JvmStatic
		fun newInstance(server: SAMPServerInfo) =
			ServerInfoFragment().apply {
				arguments = Bundle().apply {
					putParcelable(ARG_SERVER, server)
				}
			}
		const val TAG = "ServerInfoFragment"
	}
}
