/*
 * Wires presenters into a room screen by reflection: inject walks the holder's class chain, reads
 * each marked instance field, creates an instance when the field is null, and passes each
 * presenter to join, which registers it with every hook its type implements.
 */
package com.vallenix.tutor.live.room;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.tutor.live.common.mvp.BaseP;
import com.vallenix.tutor.live.module.cornerstone.CornerStoneContract;
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener;
import com.vallenix.tutor.live.module.cornerstone.RadioMessageHandler;
import com.vallenix.tutor.live.room.annotation.FieldMarker;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.vallenix.tutor.live.room.roominterface.RoomInterfaceOwner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills a room screen's presenter fields (those marked with {@link FieldMarker}, in the holder's
 * class and its superclasses): a field still null gets a new instance of its type where the type
 * has a no-argument constructor. Each presenter then gets the room, follows the screen's
 * lifecycle, takes the room's messages, and takes user data and radio messages from the corner
 * stone.
 */
public final class PresenterInjector {

    /**
     * The class has only static methods and is never instantiated.
     */
    private PresenterInjector() {
    }

    public static void inject(LifecycleOwner owner, Object holder, RoomInterface roomInterface,
                              CornerStoneContract cornerStone) {
        // The subclass is read first, then each superclass, stopping before Object;
        // getDeclaredFields includes private fields.
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are skipped even when marked, because they do not belong to the
                // holder instance.
                if (!field.isAnnotationPresent(FieldMarker.class) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Needed to read and write private fields.
                field.setAccessible(true);
                try {
                    Object value = field.get(holder);
                    // A presenter the holder already set is kept and joined as it is.
                    if (value == null) {
                        value = newInstance(field.getType());
                        // No usable constructor: the field stays null and nothing is joined for
                        // it.
                        if (value == null) {
                            continue;
                        }
                        field.set(holder, value);
                    }
                    join(owner, value, roomInterface, cornerStone);
                } catch (IllegalAccessException e) {
                    // An access failure stops injection with the field's name.
                    throw new IllegalStateException(field.toString(), e);
                }
            }
        }
    }

    private static Object newInstance(Class<?> type) {
        // Interfaces and abstract classes are treated like a type without a no-argument
        // constructor.
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            // A missing no-argument constructor is skipped quietly; any other reflective failure,
            // such as a constructor that throws, is fatal.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName(), e);
        }
    }

    private static void join(LifecycleOwner owner, Object presenter, RoomInterface roomInterface,
                             CornerStoneContract cornerStone) {
        if (presenter instanceof RoomInterfaceOwner) {
            ((RoomInterfaceOwner) presenter).inject(roomInterface);
        }
        if (presenter instanceof LifecycleObserver) {
            owner.getLifecycle().addObserver((LifecycleObserver) presenter);
        }
        if (presenter instanceof BaseP) {
            final BaseP<?> baseP = (BaseP<?>) presenter;
            // The method reference sends each room message to this presenter's handleMessage.
            roomInterface.handler.addMessageHandler(baseP::handleMessage);
        }
        // The corner stone still gets the room, the lifecycle and the messages above, but it is
        // never registered with itself.
        if (presenter == cornerStone) {
            return;
        }
        if (presenter instanceof CornerstoneListener) {
            cornerStone.registerUserDataHandler((CornerstoneListener) presenter);
        }
        if (presenter instanceof RadioMessageHandler) {
            cornerStone.registerRadioMessageHandler((RadioMessageHandler) presenter);
        }
    }
}
