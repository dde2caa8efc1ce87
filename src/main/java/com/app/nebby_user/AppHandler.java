/*
 * Watches a lifecycle it is registered with: when that lifecycle stops, it sends the current
 * user's token and id to the cart notification call and lets BackgroundNotiCallback handle the
 * reply asynchronously. Start events do nothing.
 */
package com.app.nebby_user;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.callbacks.BackgroundNotiCallback;
import app.callbacks.PresenterHolder;

import com.app.nebby_user.modal.User;

public class AppHandler implements LifecycleObserver
{
    public AppHost application;

    public AppHandler(AppHost application) {
        this.application = application;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground()
    {
        BmApplication bmApplication=(BmApplication) application;
        // Skipped when no presenter holder is set or no user is stored, so nothing is sent in
        // either case.
        if(bmApplication.appEventsLogger!=null && User.getUser()!=null) {
            PresenterHolder presenterHolder=bmApplication.appEventsLogger;
            String token=User.getUser().token;
            String id=User.getUser().id;
            presenterHolder.api.getApiService().getCartNotification(token,id).enqueue(new BackgroundNotiCallback(presenterHolder));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {

    }

    public interface AppHost {

    }
}
