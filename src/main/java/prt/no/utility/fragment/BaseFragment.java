/*
 * Inflates the layout named by getContentView, binds its fields with ButterKnife, then calls
 * initView, so subclasses override both and can use bound views inside initView.
 */
package prt.no.utility.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class BaseFragment extends Fragment {

    private int contentView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getContentView(), null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public int getContentView() {
        // -1 is no layout id, so a subclass that keeps this default fails at inflation.
        return -1;
    }

    public void initView() {

    }
}
