/*
 * Supplies the two pages of a status screen: position 1 gets a new WhatsappStatusFragment built
 * with "SelectFragVideo", and position 0 or any other gets one built with "SelectFragImage";
 * getCount fixes the page count at two.
 */
package app.status;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import whatsapp.status.WhatsappStatusFragment;

public class StatusPagerAdapter extends FragmentPagerAdapter {

    public StatusPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Return the Fragment associated with a specified position.*/
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 1:
                return new WhatsappStatusFragment("SelectFragVideo");
            default:
                return new WhatsappStatusFragment("SelectFragImage");
        }
    }
    @Override
    public int getCount() {
        return 2;
    }

}
