/*
 * Extension helpers that add, remove, hide and show fragments on a FragmentManager. Each fragment
 * gets its own transaction, committed synchronously through onTransaction. replaceFragments clears
 * every current fragment before adding the new list, so the container ends up holding only the
 * given fragments.
 */
package com.priroren.stock.kotlin.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 在事务中处理1，操作，commit
 */
fun FragmentManager.onTransaction(
    allowStateLoss: Boolean = false,
    body: FragmentTransaction.() -> Unit
) {
    // Runs the caller's operations on a fresh transaction and then commits it with commitNow, so
    // the change is applied before this function returns.
    val transaction = this.beginTransaction()
    transaction.body()
    if (allowStateLoss)
        transaction.commitNowAllowingStateLoss()
    else
        transaction.commitNow()
}

/**
 * 将所有的fragment从FragmentManager管理器中删除
 */
fun FragmentManager.clearFragments() {
    this.fragments?.forEach {
        this.onTransaction {
            this.remove(it)
        }
    }
}

fun FragmentManager.replaceFragments(fragments: List<Fragment>, containerId: Int) {
    this.clearFragments()
    this.addFragments(fragments, containerId)
}

fun FragmentManager.addFragments(fragments: List<Fragment>, containerId: Int) {
    fragments.forEach {
        this.onTransaction {
            this.add(containerId, it)
        }
    }
}

fun FragmentManager.hideFragments() {
    this.fragments?.forEach {
        if (!it.isHidden) {
            this.onTransaction {
                this.hide(it)
            }
        }
    }
}

/**
 * 跟显示给定的fragment，其他的都隐藏
 *
 * @param targetFragment 要显示的fragment
 */
fun FragmentManager.showAndHideOther(targetFragment: Fragment) {
    this.fragments?.forEach {
        this.onTransaction {
            if (it === targetFragment) {
                this.show(it)
            } else {
                this.hide(it)
            }
        }
    }
}
