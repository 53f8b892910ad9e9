/*
 * Typed view holder for an image list item. It exposes a title, an AliasingImageView, a subtitle
 * and their LinearLayout container, and it holds a QRCodeViewModel that subclasses store through
 * setViewModel and that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.checkin.QRCodeViewModel;

import com.seltetor.cheetahdirectoryandroidlib.view.AliasingImageView;

public abstract class ImageItemBinding extends ViewDataBinding {
  public final LinearLayout contentContainer;

  public final TextView titleView;

  public final AliasingImageView imageView;

  public final TextView subtitleView;

  protected QRCodeViewModel mViewModel;

  /**
   * The parameter order (title, image, subtitle, container) differs from the field order, so a
   * subclass must pass the views in this sequence.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AliasingImageView imageView, TextView subtitleView,
      LinearLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.contentContainer = contentContainer;
  }

  /**
   * Until a subclass implementation is called, mViewModel stays null and getViewModel returns
   * null.
   */
  public abstract void setViewModel(QRCodeViewModel viewModel);

  public QRCodeViewModel getViewModel() {
    return mViewModel;
  }
}
