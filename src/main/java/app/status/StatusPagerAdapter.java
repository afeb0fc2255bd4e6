package app.status;

import androidx.annotation.NonNull;

import p1.c0_2;
import p1.f_2;
import p1.x_2;

import whatsapp.status.WhatsappStatusFragment;

public class StatusPagerAdapter extends c0_2 {

    public StatusPagerAdapter(@NonNull x_2 fm) {
        super(fm);
    }

    /**
     * Return the Fragment associated with a specified position.*/
    @Override
    public f_2 s(int position) {
        // There are two pages: position 1 shows videos, and any other position, in practice 0,
        // shows images. A new fragment is made on each call.
        switch (position){
            case 1:
                return new WhatsappStatusFragment("SelectFragVideo");
            default:
                return new WhatsappStatusFragment("SelectFragImage");
        }
    }
    @Override
    public int d() {
        return 2;
    }

}
