package com.priroren.stock.ui.component.photoview;

// SKELETON
public class PhotoViewAttacher {
}
