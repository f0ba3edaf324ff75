/*
 * Shows a saved Wi-Fi scan result, passed in the "data" argument, as a list whose items open a
 * detail screen when tapped. It counts the entries with deviceType 2 into deviceCount. When
 * wifiRepository.ready is false and the list is not empty, it waits for the first layout, draws
 * the list into a bitmap, blurs it with RenderScript, shows that image in bgImage and hides the
 * real list. It also watches the current back stack entry for an updated WifiData. When one
 * arrives, it copies the new deviceType into the matching list items and saves the whole list
 * again under the original scan time.
 */
package com.fenromex.spycam.fragment

import viewmodel.WifiDeviceAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.billing.NavigationFragment
import com.fenromex.spycam.R
import com.fenromex.spycam.data.WifiData
import com.fenromex.spycam.data.WifiHistoryData
import app.databinding.ScanListFragmentBinding
import extensions.navController
import org.koin.android.ext.android.inject
import app.device.BillingManager

class ScanListFragment : NavigationFragment() {

    private val wifiRepository: BillingManager by inject()
    private lateinit var mBinding: ScanListFragmentBinding

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val deviceCount = MutableLiveData<Int>()
    private lateinit var adapter: WifiDeviceAdapter
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = ScanListFragmentBinding.inflate(inflater)

        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setFragment(this)

        // loading stays true unless the blur branch below sets it to false.
        loading.value = true

        adapter = WifiDeviceAdapter { wifi ->
            navigateTo(R.id.navigation_scan_detail,
                bundleOf("data" to wifi)
            )
        }

        val data = requireArguments()["data"] as WifiHistoryData
        val list = data.list
        val time = data.time


        // deviceCount starts at 0 and goes up by one for each item with deviceType 2. For example,
        // types [2, null, 1, 2] give 2.
        deviceCount.value = 0
        for (wifi in list) {
            if (wifi.deviceType != null && wifi.deviceType == 2) deviceCount.value = deviceCount.value!! + 1
        }

        adapter.items.addAll(list)
        mBinding.recycler.adapter = adapter


        // The blur waits for a global layout pass, because before that the recycler's measured
        // width and height are zero and the bitmap cannot be created.
        if (!wifiRepository.ready && list.size > 0) {
            loading.value = false
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                val image: Bitmap = Bitmap.createBitmap(
                    mBinding.recycler.measuredWidth,
                    mBinding.recycler.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(image)
                // The background colour is painted first so that transparent parts of the list
                // come out in that colour once blurred.
                canvas.drawColor(requireContext().resources.getColor(R.color.f1c1d20))
                mBinding.recycler.draw(canvas)
                // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 23 is near the
                // strongest blur it allows.
                val radius = 23f
                val context = requireContext()

                // Blur the snapshot of the list with RenderScript
                val bitmap: Bitmap = Bitmap.createScaledBitmap(
                    image,
                    (image.width * 1.0f).toInt(),
                    (image.height * 1.0f).toInt(),
                    false
                )
                val renderScript = RenderScript.create(context)
                val input = Allocation.createFromBitmap(
                    renderScript,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
                )
                val output = Allocation.createTyped(renderScript, input.type)
                // U8_4 matches the four bytes per pixel of the ARGB_8888 bitmap.
                val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                script.setInput(input)
                script.setRadius(radius)
                script.forEach(output)
                // The blurred pixels are copied back into the same bitmap, and the RenderScript
                // context is released before the bitmap is shown.
                output.copyTo(bitmap)
                renderScript.destroy()
                mBinding.bgImage.setImageBitmap(bitmap)

                mBinding.recycler.visibility = View.GONE
                // The listener removes itself, so the snapshot and blur run only once per view
                // creation.
                mBinding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            mBinding.recycler.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }


        // Items are matched by equality. Each match takes the incoming deviceType, and the full
        // list is saved again under the original time once for every match.
        val onWifiChanged: (WifiData) -> Unit = {
            for (wifi in adapter.items) {
                if (wifi == it) {
                    wifi.deviceType = it.deviceType
                    prefs.saveWifiHistoryAfterUpdate(time, adapter.items)
                }
            }
        }

        val navController = requireActivity().navController()
        // The observer is attached only when the current back stack entry has a savedStateHandle.
        // Updates are then delivered while the view lifecycle is active.
        if (navController.currentBackStackEntry?.savedStateHandle != null) {
            navController.currentBackStackEntry?.savedStateHandle!!.getLiveData<WifiData>("data")
                .observe(viewLifecycleOwner) { onWifiChanged(it) }
        }

        return mBinding.root
    }
}
