package app.order.detail

/** What the order detail's presenter and callbacks see of its view (OrderDetailView2). */
interface OrderDetailViewContract : app.artist.ActivityFactory
