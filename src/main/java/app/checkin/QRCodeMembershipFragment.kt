/*
 * Displays a QR code for a member. The view model is built from the names and ext user id that
 * newInstance puts in the arguments. onCreateView inflates a data binding and hands it the view
 * model, and restoreState places the generated bitmap on its image view. The binding is cleared in
 * onDestroyView, so it is only usable between those two calls.
 */
package app.checkin

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ImageItemBinding
import app.fragments.BaseCheetahFragment
import app.model.BaseModel
import app.model.ScreenType
import app.network.request.TaskResult
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

class QRCodeMembershipFragment : BaseCheetahFragment<BaseModel>() {
    override fun getLayoutResId(): Int = R.layout.fragment_qrmc

    private var binding: ImageItemBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding
        get() = binding!!

    /**
     * Created on first access; a missing argument becomes an empty string instead of failing.
     */
    private val viewModel by viewModels<QRCodeViewModel> {
        QRCodeViewModelFactory(
            requireArguments().getString("first_name") ?: "",
            requireArguments().getString("last_name") ?: "",
            requireArguments().getString("ext_user_id") ?: ""
        )
    }

    override fun restoreState(myState: BaseModel?) {
        super.restoreState(myState)

        // The first read generates the bitmap, and later restores reuse the view model's cached
        // one.
        getBinding.imageView.setImageBitmap(viewModel.qrBitmap)
    }

    override fun createStateWrapper(): BaseModel {
        return BaseModel()
    }

    override fun getFragmentType(): ScreenType? {
        return ScreenType.QRCodeMembershipCard
    }

    override fun getName() = "QRCodeMCFragment"
    override fun getScreenName() = "QR Code"

    /**
     * This screen launches no tasks, so results are ignored.
     */
    override fun onTaskCompleted(result: TaskResult) = Unit

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, so the fragment system adds the root to the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding?.viewModel = this.viewModel
        binding?.lifecycleOwner = this
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object Factory {
        fun newInstance(
            groupId: Long,
            extUserId: String,
            firstName: String,
            lastName: String
        ): QRCodeMembershipFragment {
            // The title goes through bundleWithTitle, and the remaining values are added to the
            // same bundle.
            val b = BaseCheetahFragment.bundleWithTitle(
                DCApplication.getInstance().getString(R.string.membership_card_qr)
            )
            val fragment = QRCodeMembershipFragment()

            // These keys must match the strings read in the viewModels factory lambda.
            b.putLong("groupId", groupId)
            b.putString("ext_user_id", extUserId)
            b.putString("first_name", firstName)
            b.putString("last_name", lastName)

            fragment.arguments = b
            return fragment
        }
    }
}
