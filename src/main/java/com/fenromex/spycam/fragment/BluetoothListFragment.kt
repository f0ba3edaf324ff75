/*
 * Shows a list of Bluetooth scan results taken from the fragment arguments under "data", exposing
 * loadingState and resultCount to the layout through data binding. onCreateView fills a
 * BluetoothDeviceAdapter with the list. When the Koin-provided BillingManager is not ready and the
 * list is non-empty, it waits for the first global layout. It then renders the RecyclerView into a
 * bitmap, blurs that with RenderScript, shows it in emptyIcon and hides the real list. The
 * callback unregisters itself through the listener field, so that field is assigned before
 * registration.
 */
package com.fenromex.spycam.fragment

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
import androidx.lifecycle.MutableLiveData
import viewmodel.BluetoothDeviceAdapter
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.getKoin
import app.billing.NavigationFragment
import com.fenromex.spycam.R
import com.fenromex.spycam.data.BlueData
import app.databinding.BluetoothListBaseBinding
import app.device.BillingManager

class BluetoothListFragment : NavigationFragment() {
    lateinit var mBinding: BluetoothListBaseBinding
    lateinit var adapter: BluetoothDeviceAdapter

    /**
     * Resolved from Koin only on first access, which happens in the readiness check in
     * onCreateView.
     */
    val bluetoothStoreLazy = lazy<BillingManager> { getKoin().get() }
    /**
     * Starts true and becomes false only when the blurred-snapshot path is taken.
     */
    @JvmField val loadingState = MutableLiveData<Boolean>()
    @JvmField val resultCount = MutableLiveData<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate<BluetoothListBaseBinding>(inflater, R.layout.fragment_bluetooth_list, null, false)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.setFragment(this)
        loadingState.value = true
        adapter = BluetoothDeviceAdapter(NoOpClickHandler)
        // Unchecked cast, so the argument must hold a List<BlueData> or this throws
        // ClassCastException.
        var list = requireArguments().get("data") as List<BlueData>
        resultCount.value = list.size
        adapter.items.addAll(list)
        mBinding.recyclerView.adapter = adapter
        if (!bluetoothStoreLazy.value.ready && !list.isEmpty()) {
            loadingState.value = false
            // Once laid out, replace the list with a blurred snapshot of it
            listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A scale of 1 keeps the snapshot at full size, e.g. 1080x1920 stays 1080x1920
                    // after createScaledBitmap.
                    var scale: Float =
                        1F
                    // ScriptIntrinsicBlur accepts radii in (0, 25], so 23 is near the strongest
                    // blur allowed.
                    var radius: Float =
                        23F
                    var fragment: BluetoothListFragment? =
                        this@BluetoothListFragment
                    var viewWidth =
                        fragment!!.mBinding.recyclerView.measuredWidth
                    var viewHeight =
                        fragment.mBinding.recyclerView.measuredHeight
                    // Measured sizes are read after layout; a zero width or height here would make
                    // createBitmap throw.
                    var result =
                        Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                    var canvas =
                        Canvas(result)
                    val color = fragment!!.requireContext().resources.getColor(R.color.f1c1d20)
                    // Painting the background colour first means transparent parts of the list
                    // blur into a solid colour rather than transparency.
                    canvas.drawColor(color)
                    fragment.mBinding.recyclerView.draw(canvas)
                    var context = fragment.requireContext()
                    var width =
                        (result.width * scale).toInt()
                    var height = (result.height * scale).toInt()
                    var bitmap = Bitmap.createScaledBitmap(result, width, height, false)
                    var renderScript =
                        RenderScript.create(context)
                    var input =
                        Allocation.createFromBitmap(
                            renderScript, bitmap,
                            Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
                        )
                    // The output allocation has the same type as the input, so copyTo can write
                    // the blurred pixels straight back into bitmap.
                    var output = Allocation.createTyped(renderScript, input.type)
                    var intrinsicBlur =
                        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                    intrinsicBlur.setInput(input)
                    intrinsicBlur.setRadius(radius)
                    intrinsicBlur.forEach(output)
                    output.copyTo(bitmap)
                    // The RenderScript context is released only after the result has been copied
                    // back into bitmap.
                    renderScript.destroy()
                    val binding = fragment.mBinding
                    binding.emptyIcon.setImageBitmap(bitmap)
                    fragment.mBinding.recyclerView.visibility = View.GONE
                    // Removing the listener makes the snapshot run once; later layout passes leave
                    // the hidden list alone.
                    fragment.mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
                        fragment.listener
                    )
                }
            }
            mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        return mBinding.root
    }

    lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Given to the adapter so that tapping an item does nothing.
     */
    object NoOpClickHandler : Function0<Unit> {
        override fun invoke() {}
    }
}
