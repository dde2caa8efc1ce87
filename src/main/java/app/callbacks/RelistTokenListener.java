package app.callbacks;

import com.app.nebby_user.RelistActivity;
import com.app.nebby_user.modal.Token;

public class RelistTokenListener implements d.k.a.d.n.f<d.k.b.z.o_2> {

    public RelistTokenListener(RelistActivity activity) {}

    @Override
    public void onComplete(d.k.a.d.n.l_2<d.k.b.z.o_2> task) {
        if (!task.t()) {
            task.o();
        } else {
            Token.saveToken(task.p().a());
        }
    }
}
