/*
 * A ViewModel base that keeps the Application and a SingleLiveEvent of Event values. Subclasses
 * post Event subclasses there, and the fragment showing the screen reacts to each one. Message
 * pairs a MessageKind with text. Observer.Wrapper copies each value a LiveData emits into an
 * ObservableValue, which keeps only the latest.
 */
package app.mvvm.base;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.mvvm.event.SingleLiveEvent;

import observable.ObservableValue;

/**
 * Base of the screens' view models. Its navigationEvents stream carries what a screen asks of the fragment
 * that shows it (NavigationFragment observes it): messages, navigation, going back.
 */
public class MainViewModel extends ViewModel {
    public final Application application;
    /**
     * Only the first wrapped observer to run after a set sees the value, because SingleLiveEvent
     * clears its pending flag there. Other observers of the same value get nothing.
     */
    public final SingleLiveEvent<Event> navigationEvents = new SingleLiveEvent<>();

    public MainViewModel(Application application) {
        this.application = application;
    }

    public enum MessageKind {
        TOAST, SILENT
    }

    public static final class Message {
        public final MessageKind kind;
        public final String text;

        public Message(MessageKind kind, String text) {
            this.kind = kind;
            this.text = text;
        }
    }

    public abstract static class Event {
        public static final class ShowMessage extends Event {
            public final Message data;

            public ShowMessage(Message data) {
                this.data = data;
            }
        }

        public static final class ShowResource extends Event {
            public final int id;

            public ShowResource(int id) {
                this.id = id;
            }
        }

        public static final class NavigationEvent extends Event {
            public final int destination;
            public final Bundle args;

            public NavigationEvent(int destination, Bundle args) {
                this.destination = destination;
                this.args = args;
            }
        }

        public static final class ShowEmpty extends Event {
        }

        public static final class Logout extends Event {
            /**
             * Logout and HandleDeepLink carry no data, so one shared instance of each is used
             * instead of new objects.
             */
            public static final Logout INSTANCE = new Logout();
        }

        public static final class HandleDeepLink extends Event {
            public static final HandleDeepLink INSTANCE = new HandleDeepLink();
        }
    }

    public static final class Observer {
        /** Keeps the last value of the LiveData it observes in an ObservableValue. */
        public static final class Wrapper implements androidx.lifecycle.Observer<Object> {
            public final ObservableValue target;

            public Wrapper(ObservableValue target) {
                this.target = target;
            }

            @Override
            public void onChanged(Object value) {
                // Overwrites the previous value, so the wrapper holds only the most recent
                // emission, and a null emission is stored as well.
                target.set(value);
            }
        }
    }
}
