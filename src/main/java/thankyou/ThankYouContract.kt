package thankyou

/** The order-complete screen's view, as its presenter is typed with it (ThankYouActivity2). */
interface ThankYouContract
