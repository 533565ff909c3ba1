// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/** The kit's base page. */
public class BaseFragment extends Fragment {

    /** The page was moved out of sight; a page holding an input closes its keyboard. */
    public void isFragmentHidden() {
    }
}
