package com.beldavex;

import android.view.ViewStub;
import android.view.Window;

public abstract class ExtendedFragmentActivity extends BaseFragmentActivity {
	
	/**
	 * This method should be used in combination with {@link #getCustomLayout()}
	 */
	protected boolean isCustomLayout() {
		return false;
	}

	/**
	 * This method should be overridden to return a custom layout id to be used
	 * as the main view for the activity, when {@link #isCustomLayout()} returns
	 * true
	 */
	protected int getCustomLayout() {
		// Reached only if isCustomLayout() returns true without this being overridden.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the layout resource id to be used as the contentLayoutId.
	 * 
	 * @return The layout resource id for the view
	 */
	protected abstract int getContentLayout();

	/**
	 * Returns the main layout resource id to be used as the main
	 * layout, this one is usually the one with a ViewStub so that the content layout 
	 * can be rendered
	 * 
	 * @return The layout resource id for the view
	 */
	protected abstract int getBaseLayout();

	/**
	 * Returns the view id for the ViewStub container in the layout
	 */
	protected abstract int getContentStubView();

	/**
	 * Initializes the view of the Activity
	 */
	@Override
	public void onInitUI() {
		// The title feature must be requested before any content view is set, otherwise Android
		// throws; keep this line first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (isCustomLayout()) {
			setContentView(getCustomLayout());
		} else {
			setContentView(getBaseLayout());
			// Only the base layout is inflated here, so the stub id must exist in getBaseLayout()
			// or the cast result is null and the next line throws.
			ViewStub stub = (ViewStub) findViewById(getContentStubView());
			stub.setLayoutResource(getContentLayout());
			stub.inflate();
		}
		// Runs after the content view exists so the parent's setup can find the inflated views.
		super.onInitUI();
	}


}
