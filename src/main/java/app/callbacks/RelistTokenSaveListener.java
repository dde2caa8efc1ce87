package app.callbacks;

import com.app.nebby_user.ReListBuyNowActivity;
import com.app.nebby_user.modal.Token;

public class RelistTokenSaveListener implements d.k.a.d.n.f<d.k.b.z.o_2> {

    public RelistTokenSaveListener(ReListBuyNowActivity activity) {}

    /**
     * When t() is true, p().a() is saved as the token. Otherwise only o() is called.
     */
    @Override
    public void onComplete(d.k.a.d.n.l_2<d.k.b.z.o_2> task) {
        if (!task.t()) {
            task.o();
        } else {
            Token.saveToken(task.p().a());
        }
    }
}
