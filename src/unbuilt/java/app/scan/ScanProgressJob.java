package app.scan;

import androidx.lifecycle.MutableLiveData;

import oblanex.AssetUtils;

import b4.h_2;

import e4.d_2;

import g4.e_2;
import g4.g_2;

import java.util.Arrays;

import k4.p_2;

import l4.f_2;
import l4.k_2;

import eventloop.v;

/**
 * @see WifiScanViewModel
 */
@e_2(c = "com.fenromex.spycam.model.ScanViewModel$startScanning$1", f = "ScanViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScanProgressJob extends g_2 implements p_2 {
    public final WifiScanViewModel viewModel;
    public final k_2 lastUpdate;
    public final int total;

    public ScanProgressJob(WifiScanViewModel viewModel, k_2 ref, int total, d_2<? super ScanProgressJob> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.lastUpdate = ref;
        this.total = total;
    }

    // Loops without suspending, so it returns only after stopped becomes true.
    @Override
    public final Object m(Object obj) {
        AssetUtils.u0(obj);
        // refresh the progress texts at most every 500 ms until scanning is stopped
        while (true) {
            WifiScanViewModel viewModel = this.viewModel;
            Boolean bool = viewModel.stopped.getValue();
            f_2.c(bool);
            if (bool) {
                return h_2.a;
            }
            // lastUpdate is shared with copies made in c, so all of them throttle against the same
            // timestamp.
            if (System.currentTimeMillis() - this.lastUpdate.b > 500) {
                this.lastUpdate.b = System.currentTimeMillis();
                int i = viewModel.scannedCount;
                int total = this.total;
                // Example: 37 of 50 scanned gives 74.0, which is shown as "74". Any value at or
                // above 100 is capped to 99.99.
                float f = (((float) 100) * i) / total;
                if (f >= ((float) 100)) {
                    f = 99.99f;
                }
                MutableLiveData<String> progressText = viewModel.progressText;
                String progress = String.format(viewModel.progressFormat,
                        Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(total)}, 2));
                f_2.e(progress, "format(format, *args)");
                progressText.postValue(progress);
                MutableLiveData<String> percentText = viewModel.percentText;
                String percent = String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
                f_2.e(percent, "format(format, *args)");
                percentText.postValue(percent);
            }
        }
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ScanProgressJob) (Object) c((v) obj, (d_2) obj2)).m(h_2.a);
    }

    @Override
    public final d_2<h_2> c(Object obj, d_2<?> completion) {

        // The copy keeps the same view model, timestamp holder and total. Only the completion
        // changes.
        return (d_2<h_2>) (d_2) new ScanProgressJob(viewModel, this.lastUpdate, this.total, (d_2<? super ScanProgressJob>) completion);
    }


}
