/*
 * Tracks whether the current user watches one other user, lets callers toggle that, and tells
 * registered observers the result. A caller first stores a Relation with setRelation.
 * operateAttention then sends an add or delete request on a background task and afterwards calls
 * updateAttention. updateAttention queries the server for the relation, parses it, replaces the
 * stored Relation and passes it to every observer. Both methods return at once when no Relation or
 * no user id is set.
 */
package com.priroren.stock.chatroom.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priroren.stock.request.TypePageRequest;
import com.priroren.stock.chatroom.common.executor.AsyncExecutor;
import com.priroren.stock.watchlist.WatchlistUtils;
import com.priroren.stock.data.entity.FriendData;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.network.ApiUrlRouter;

import java.util.ArrayList;
import java.util.List;

public class WatchService implements IService {

	private Relation mRelation;
	/**
	 * Observers are kept in registration order and may repeat, so one added twice is notified
	 * twice.
	 */
	private List<Observer<Relation>> mRelationStateObservers = new ArrayList<Observer<Relation>>();

	private void sendRelationState(Relation relation) {
		for (Observer<Relation> observer : mRelationStateObservers) {
			observer.onEvent(relation);
		}
	}

	public Relation getRelation() {
		return mRelation;
	}

	public void operateAttention() {
		if (mRelation == null) {
			return;
		}
		final String userId = mRelation.userId;
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		// The request asks for the opposite of the stored state: a watched user gets "del" and an
		// unwatched one gets "add".
		final boolean isAdd = !mRelation.isWatch;
		AsyncExecutor.getInstance().execute(
			new AsyncExecutor.TaskCallback<String>() {

				@Override
				public String runInBackground() {
					String action = isAdd ? "add" : "del";
					try {
						TypePageRequest request = new TypePageRequest(46, action, userId);
						ApiUrlRouter.sendRequest(request);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				public void onCompleted(String result) {
					// The stored state is not flipped here but re-read from the server, so what
					// observers see follows the server's answer whether or not the add or delete
					// took effect.
					updateAttention();
				}
			});
	}

	public void registerRelationStateObserver(@NonNull Observer<Relation> observer,
		boolean add) {
		if (add) {
			mRelationStateObservers.add(observer);
		} else {
			// Removes one occurrence; an observer that was never added is ignored.
			mRelationStateObservers.remove(observer);
		}
	}

	public void setRelation(Relation relation) {
		// Storing a relation does not notify observers; only a completed updateAttention does.
		mRelation = relation;
	}

	public void updateAttention() {
		if (mRelation == null) {
			return;
		}
		final String userId = mRelation.userId;
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		AsyncExecutor.getInstance().execute(
			new AsyncExecutor.TaskCallback<FriendData>() {

				@Override
				public FriendData runInBackground() {
					try {
						TypePageRequest request = new TypePageRequest(68, userId);
						ApiUrlRouter.sendRequest(request);
						return UserResponseResolver.parseFriendRelation((String) request.getData());
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				public void onCompleted(FriendData friendData) {
					if (friendData == null) {
						return;
					}
					// A relation set meanwhile for another user is kept and this reply is dropped.
					if (mRelation == null || !TextUtils.equals(mRelation.userId, userId)) {
						return;
					}
					// A new object replaces the old one, so an observer still holding a previous
					// Relation keeps its old values.
					mRelation = new Relation(userId, WatchlistUtils.isWatchlisted(friendData.getRelation()));
					sendRelationState(mRelation);
				}
			});
	}


	public static class Relation {

		private String userId;
		private boolean isWatch;

		public Relation(String userId, boolean isWatch) {
			this.userId = userId;
			this.isWatch = isWatch;
		}

		public String getUserId() {
			return userId;
		}

		public boolean isWatch() {
			return isWatch;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setWatch(boolean watch) {
			isWatch = watch;
		}
	}
}
